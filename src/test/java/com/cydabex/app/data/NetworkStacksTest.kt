/*
 * Calls the app's network layers directly, without screens, against a ReplacementServer, and
 * checks results by reading them back through the same layers. setUp points App.application at the
 * Robolectric application and all three base URL settings at the one server, so the older API, the
 * v1 calls of both NetworkManager packages and the chat calls all reach it. client and api are
 * lazy, so they are first built inside a test, after setUp. Every test first runs
 * registerAndLogIn, which also stores the uid and name that later calls read from UserPrefs.
 */
package com.cydabex.app.data

import android.app.Application
import app.prefs.AppPrefs
import app.prefs.UserPrefs
import com.cydabex.app.App
import com.cydabex.app.data.bean.ReqPublish
import com.cydabex.app.data.repository.ChatRepository
import com.cydabex.app.data.repository.DynamicRepository
import com.cydabex.app.data.repository.UserRepository
import com.cydabex.app.mimc.MimcUtils
import di.NetworkProvider
import java.io.File
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import server.ReplacementServer
import com.cydabex.app.data.remote.NetworkManager as RemoteManager
import com.cydabex.app.net.NetworkManager as NetManager

/**
 * Each network stack of the app, through its own code, against the replacement server (base URLs from the settings).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NetworkStacksTest {
    private lateinit var server: ReplacementServer
    private val phone = "13800000001"
    private val client by lazy { NetworkProvider.provideOkHttpClient() }
    private val api by lazy { NetworkProvider.provideApiService(client) }

    @Before
    fun setUp() {
        // Port 0 lets the server take any free port, and port() reports the one it got.
        server = ReplacementServer.start(0)
        App.application = RuntimeEnvironment.getApplication()
        val base = "http://127.0.0.1:${server.port()}/SGConsole/"
        AppPrefs.setBaseUrl(base)
        AppPrefs.setBaseUrl8888(base)
        AppPrefs.setBaseUrlV1(base)
    }

    @After
    fun tearDown() = server.stop()

    private fun registerAndLogIn() = runBlocking {
        val users = UserRepository(api, NetworkProvider.provideApiServiceSecondary(client))
        // getOrThrow turns a failed Result into an exception, so a network failure fails the test
        // at this line.
        assertEquals("SUCCESS", users.register(phone, "secret1", "").getOrThrow().code)
        assertEquals("SUCCESS", users.login(phone, "secret1").getOrThrow().code)
        UserPrefs.setUid(phone)
        UserPrefs.setName("Tester")
    }

    @Test
    fun oldApiRegistersLogsInPublishesListsAndComments() = runBlocking {
        registerAndLogIn()
        val dynamics = DynamicRepository(api)
        // A small temp .jpg is uploaded with the order, and the listed item's image1 must keep the
        // .jpg ending.
        val image = File.createTempFile("photo", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val published = dynamics.publishDynamic(
            mutableMapOf("task_label" to "plumber", "dType" to "05", "authType" to "01", "content" to "fix a tap"),
            listOf(image.path)
        ).getOrThrow()
        assertTrue(published.isSuccess())

        // single() also checks that exactly one order is listed for dType 05 on page 1.
        val item = dynamics.fetchDynamic(mapOf("dType" to "05", "currentPage" to "1")).getOrThrow().clist.single()
        assertEquals("fix a tap", item.content)
        assertTrue(item.image1.endsWith(".jpg"))

        // The comment is keyed by the item's dynamicSeq and createTime, both read from the
        // listing, and the same pair selects the comments back.
        val comment = mutableMapOf("dynamicId" to item.dynamicSeq, "createTime" to item.createTime, "content" to "on my way",
            "tagId" to "", "type" to "2")
        assertTrue(dynamics.comment(comment).getOrThrow().isSuccess())
        val comments = dynamics.selectDynamicComment(mutableMapOf("dynamicId" to item.dynamicSeq, "createTime" to item.createTime))
        assertEquals(listOf("on my way"), comments.getOrThrow().list.map { it.content })
    }

    @Test
    fun v1CallsOfBothPackagesReachTheServer() = runBlocking {
        registerAndLogIn()
        // data.remote v1 (ApiServiceV1): a promotion is added and listed.
        assertTrue(RemoteManager.addPromotionAd("clip.mp4", "share this"))
        // Page 1 must hold the promotion just added, and nothing else.
        assertEquals("share this", RemoteManager.getPromotionVideo(1, null)!!.single().promotionAdvertisingExplain)

        // net v1 (RemoteDataSourceV1): an order is published, then its permissions are asked for.
        val seq = NetManager.publish(ReqPublish(dynamicOrderContent = "paint a wall", userId = phone)).data!!
        val permission = NetManager.getUserPermission(seq).data!!
        assertTrue(permission.isSelf)
        assertEquals(0, NetManager.getMine(phone).code)
    }

    @Test
    fun chatListsTheConversationUntilItIsDeleted() = runBlocking {
        registerAndLogIn()
        val peer = "13800000002"
        UserRepository(api, NetworkProvider.provideApiServiceSecondary(client)).register(peer, "secret2", "")
        MimcUtils.init()
        // Waits at most 50 × 100 ms, five seconds, for MimcUtils to get a token. Once the token is
        // set the remaining passes do not sleep, and the test goes on either way.
        for (i in 0 until 50) if (MimcUtils.token.isEmpty()) Thread.sleep(100)
        // The peer writes to the user (the test plays the peer's app).
        val sent = OkHttpClient().newCall(Request.Builder().url(AppPrefs.baseUrl + "chat/send")
            .post(FormBody.Builder().add("fromAccount", peer).add("toAccount", phone).add("text", "hello").build()).build()).execute()
        assertEquals(200, sent.code)

        // Both chat paths, ChatRepository and NetManager.contact, must list the peer as the only
        // contact.
        val contacts = ChatRepository(api).contact().getOrThrow().data.contacts
        assertEquals(listOf(peer), contacts.map { it.name })
        assertEquals(listOf(peer), NetManager.contact().data!!.map { it.name })

        // Setting the peer's extra to a time just after now deletes the conversation, so contact
        // then gives an empty list.
        assertTrue(NetManager.updateExtra(peer, System.currentTimeMillis() + 1).isSuccess())
        assertEquals(emptyList<Any>(), NetManager.contact().data)
    }
}
