/*
 * Converts objects to and from JSON through one shared Gson instance.
 */
package unnamed

import com.google.gson.Gson
import java.lang.reflect.Type

object JsonUtils {
    private val gson = Gson()

    fun <T> fromJson(json: String, type: Type): T = gson.fromJson(json, type)

    fun toJson(obj: Any?): String = gson.toJson(obj)
}
