/*
 * Supplies Retrofit with a Gson-backed converter factory, and each call builds a fresh Gson and a
 * fresh factory.
 */
package converter;

import com.cysatec.bolley.data.User;
import com.google.gson.GsonBuilder;

import api.UserDeserializer;
import retrofit2.Converter;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Gson conversion for Retrofit, with users parsed through UserDeserializer so that their extend
 * data is read.
 */
public class ConverterFactories {
    public static Converter.Factory create() {
        // Only User goes through UserDeserializer; every other type keeps Gson's default mapping.
        return GsonConverterFactory.create(new GsonBuilder()
                .registerTypeAdapter(User.class, new UserDeserializer())
                .create());
    }
}
