/*
 * Checks the network layer against real endpoints. A JDK HttpServer on a free loopback port
 * records each request's path, User-Agent and body into a blocking queue and always replies
 * "file-content". EchoApi is built by HttpManager, so its form and JSON calls pass through
 * whatever HttpManager adds to requests, and each test takes the records in send order. Other
 * tests cover UserDeserializer's fallback and SocketManager matching replies to requests.
 */
package com.cysatec.bolley

import api.SignUtils
import api.UserDeserializer
import com.cysatec.bolley.data.User
import com.cysatec.bolley.socket.SocketManager
import com.cysatec.http.HttpManager
import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpServer
import io.reactivex.Observable
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Url
import java.io.File
import java.net.InetSocketAddress
import java.util.concurrent.LinkedBlockingQueue

@RunWith(RobolectricTestRunner::class)
class HttpTest {
    interface EchoApi {
        @FormUrlEncoded
        @POST
        fun form(@Url url: String, @Field("a") a: Int, @Field("b") b: String): Observable<okhttp3.ResponseBody>

        @POST
        fun json(@Url url: String, @Body body: RequestBody): Observable<okhttp3.ResponseBody>
    }

    private class Seen(val path: String, val agent: String?, val body: String)

    /**
     * The server's handler runs on its own thread; take blocks until the next request has been
     * recorded, pairing each call with its record.
     */
    private val seen = LinkedBlockingQueue<Seen>()
    private lateinit var capture: HttpServer

    @Before
    fun setUp() {
        TestApp.start()
        // Port 0 lets the system choose a free port; the test reads it back through
        // capture.address in url.
        capture = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        capture.createContext("/") { exchange ->
            val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            seen.add(Seen(exchange.requestURI.path, exchange.requestHeaders.getFirst("User-Agent"), body))
            val reply = "file-content".toByteArray()
            exchange.sendResponseHeaders(200, reply.size.toLong())
            exchange.responseBody.use { it.write(reply) }
        }
        capture.start()
    }

    @After
    fun tearDown() {
        capture.stop(0)
    }

    private fun url(path: String) = "http://127.0.0.1:" + capture.address.port + path

    @Test
    fun signsBodiesSetsUserAgentAndLeavesUploadImageAlone() {
        val http = HttpManager.getInstance("the-session", "the-secret", common.AppConfig.apiBaseUrl(), null)
        val api = http.getService(EchoApi::class.java)

        api.form(url("/form"), 1, "x y").blockingFirst()
        val form = seen.take()
        // The form fields arrive as a JSON object with session and sig added; a is read back as
        // the string "1".
        val signed = JsonParser.parseString(form.body).asJsonObject
        assertEquals("1", signed.get("a").asString)
        assertEquals("x y", signed.get("b").asString)
        assertEquals("the-session", signed.get("session").asString)
        val params = signed.entrySet().associate { it.key to it.value.asString as Any }
        // The expected signature is recomputed with SignUtils from every field of the received
        // body and the same secret.
        assertEquals(SignUtils.sig(params, "the-secret"), signed.get("sig").asString)
        assertTrue(form.agent!!.startsWith("Bolley/"))

        val json = "application/json".toMediaType()
        api.json(url("/json"), """{"c":"d","n":5}""".toRequestBody(json)).blockingFirst()
        val signedJson = JsonParser.parseString(seen.take().body).asJsonObject
        assertTrue(signedJson.has("sig"))
        // A JSON body is signed too, and its number 5 is read back as the string "5".
        assertEquals("5", signedJson.get("n").asString)

        api.json(url("/presigned"), """{"c":"d","sig":"given"}""".toRequestBody(json)).blockingFirst()
        val presigned = seen.take()
        // A body that already has a sig arrives unchanged but still carries the Bolley User-Agent.
        assertEquals("""{"c":"d","sig":"given"}""", presigned.body)
        assertTrue(presigned.agent!!.startsWith("Bolley/"))

        api.json(url("/upload_image"), "raw-bytes".toRequestBody("image/png".toMediaType())).blockingFirst()
        // A request to an upload_image path keeps its raw body.
        assertEquals("raw-bytes", seen.take().body)

        val file = File.createTempFile("download", ".bin")
        val results = http.download(url("/file"), file).toList().blockingGet()
        assertEquals("file-content", file.readText())
        // download writes the server's reply into the file and emits results whose last one is
        // STATE_DONE.
        assertEquals(upload.UploadResult.STATE_DONE, results.last().state)
    }

    @Test
    fun userDeserializerReadsExtendAndFallsBackToEmptyUser() {
        val gson = GsonBuilder().registerTypeAdapter(User::class.java, UserDeserializer()).create()
        // Fields inside extend, such as vip and profile.age, are mapped onto isVip and age.
        val user = gson.fromJson("""{"uid":7,"nick_name":"Ann","extend":{"vip":true,"balance":12.5,"profile":{"age":21}}}""", User::class.java)
        assertEquals(7L, user.uid)
        assertTrue(user.isVip)
        assertEquals(21, user.age)

        val broken = gson.fromJson("[1,2]", User::class.java)
        assertFalse(broken.isVip)
        // A JSON array is not a user object, so deserialization yields a default User, with the
        // same uid as User().
        assertEquals(User().uid, broken.uid)
    }

    @Test
    fun socketRepliesMatchTheirRequestsAndFailWithoutASession() {
        TestApp.loginAs()
        val status = SocketManager.request("online.request", mapOf("uid" to 1001))
        val check = SocketManager.request("call.check", mapOf("uid" to 1001))
        // Both requests are in flight together; keying replies by cmd shows each reply is matched
        // to its own request.
        val replies = Observable.merge(status, check).toList().blockingGet().associateBy { it.cmd }
        assertEquals(1001L, replies.getValue("online.request").body.get("uid").asLong)
        assertTrue(replies.getValue("call.check").body.has("chat_price"))

        SocketManager.disconnect()
        val lost = SocketManager.request("online.request", mapOf("uid" to 1001)).test()
        lost.await(5, java.util.concurrent.TimeUnit.SECONDS)
        // After disconnect a request fails with IOException; await bounds the wait to five
        // seconds.
        lost.assertError(java.io.IOException::class.java)
    }
}
