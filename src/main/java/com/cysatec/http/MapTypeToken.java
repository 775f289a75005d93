/*
 * Captures the generic type Map<String, Object> for Gson's fromJson in signRequest.
 */
package com.cysatec.http;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

class MapTypeToken extends TypeToken<Map<String, Object>> {
}
