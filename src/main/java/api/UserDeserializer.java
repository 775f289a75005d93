/*
 * Builds a User from JSON for Gson: a plain Gson maps the fields, then the user parses its own
 * extend data.
 */
package api;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.cysatec.bolley.data.User;

import java.lang.reflect.Type;

public class UserDeserializer implements JsonDeserializer<User> {

    private final Gson gson = new Gson();

    @Override
    public User deserialize(JsonElement json, Type type, JsonDeserializationContext context) throws JsonParseException {
        User gsonUser = null;

        try {
            // This throws on a JSON array, primitive or null; the catch then yields an empty User.
            final JsonObject jsonObject = json.getAsJsonObject();

            // A separate Gson without this deserializer registered is used, so the call does not
            // recurse into deserialize.
            gsonUser = gson.fromJson(jsonObject, User.class);
            gsonUser.parseExtendData(gsonUser.getExtend());
        } catch (Exception e) {
            e.printStackTrace();
            // Fall back to an empty user when the payload cannot be parsed
            gsonUser = new User();
        }

        return gsonUser;
    }
}
