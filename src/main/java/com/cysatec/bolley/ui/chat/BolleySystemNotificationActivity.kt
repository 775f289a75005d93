/*
 * Lists the system notices and lets the user write one line at a time to the system chat, with
 * both kinds of row kept as plain strings in one shared list. onCreate builds a bare adapter over
 * that list and wires the send button to the sender. It then starts loadNotices, which fetches the
 * notices on an I/O thread and appends them on the main thread. A typed line waits in a map keyed
 * by its snap's local id until the sender reports back, and only an accepted line joins the list.
 */
package com.cysatec.bolley.ui.chat

import android.os.Bundle
import android.text.TextUtils
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import callback.ApiCallback
import com.cysatec.bolley.BolleyApplication
import com.cysatec.bolley.R
import com.cysatec.bolley.base.BolleyActivity
import com.cysatec.bolley.data.RspRecordsParams
import com.cysatec.bolley.data.UserSysnotify
import com.cysatec.bolley.data.event.BolleyEventChatSnapUnreadCountChanged
import com.cysatec.http.rsp.CommonRsp
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The system notices (sys_notify/list), newest first, and a line to write to the system chat,
 * sent by ChatSnapSender; a sent line is added to the list once the server took it.
 */
class BolleySystemNotificationActivity : BolleyActivity() {
    /**
     * Backs the adapter directly, so notices and sent lines show in the order they were appended;
     * a line sent before the notices arrive sits above them.
     */
    private val rows = ArrayList<String>()
    private val sender = ChatSnapSender()
    private lateinit var list: RecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.bolley_layout_activity_system_notification)
        list = findViewById(R.id.system_notice_list)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            // Rows need no layout file: each is a TextView padded in raw pixels, 32 left and right
            // and 24 top and bottom.
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
                object : RecyclerView.ViewHolder(TextView(parent.context).apply { setPadding(32, 24, 32, 24) }) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                (holder.itemView as TextView).text = rows[position]
            }

            override fun getItemCount(): Int = rows.size
        }
        val input = findViewById<EditText>(R.id.system_chat_input)
        // Ties a send report back to the text that was typed. The entry is removed on every
        // report, whether it succeeded or not, so a rejected line is dropped and never shown.
        val pending = HashMap<Long, String>()
        sender.setOnCreateSnapFinished { code, localId, _ ->
            val text = pending.remove(localId)
            // remove returns null for a local id it does not hold, so a second report for the same
            // snap adds nothing.
            if (code == 0 && text != null) {
                rows.add(text)
                list.adapter?.notifyDataSetChanged()
            }
        }
        findViewById<TextView>(R.id.system_chat_send).setOnClickListener {
            // Whitespace-only input trims to empty and is ignored, and the field keeps what was
            // typed.
            val text = input.text.toString().trim()
            if (!TextUtils.isEmpty(text)) {
                input.setText("")
                val snap = ChatSnapManager.buildLocalSnap(0, 1, text)
                // The text is stored before uploadAndSend, so the finish callback can find it even
                // if it runs before this listener returns.
                pending[snap.local_id] = text
                sender.uploadAndSend(snap)
            }
        }
        loadNotices()
    }

    override fun onDestroy() {
        super.onDestroy()
        sender.clear()
    }

    private fun loadNotices() {
        // Only page 1 with up to 50 notices is read. Each notice becomes "title\ncontent". On an
        // error response nothing is added and no unread-count event is posted.
        addSubscription(BolleyApplication.getApplicationInstance().api.listSysNotifiesByPage(1, 50)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : ApiCallback<CommonRsp<RspRecordsParams<UserSysnotify>>>() {
                override fun onSuccess(rsp: CommonRsp<RspRecordsParams<UserSysnotify>>) {
                    if (!isError(rsp)) {
                        rsp.data?.records?.forEach { rows.add(it.sys_notify.title + "\n" + it.sys_notify.content) }
                        list.adapter?.notifyDataSetChanged()
                        BolleyApplication.getEventBus().post(BolleyEventChatSnapUnreadCountChanged())
                    }
                }
            }))
    }
}
