/*
 * Carries one call between the socket, the screens and the event bus. fromProtoObj builds it from
 * the proto message. It moves between components as a Parcelable whose hand-written write order
 * must match CREATOR's reads field by field. is_induce is not a constructor parameter, so both
 * builders set it separately after construction.
 */
package com.cysatec.bolley.data

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.auvchat.proto.club9.Club9Call

/**
 * A one-to-one call. from is the caller's uid. status: 0 new (ringing), 2 answered, 3 connected,
 * 7 a promotional call offered while idle; -404 marks the placeholder a call screen starts with.
 * A call with a video_url plays that video instead of a live peer (hasVideo); call_type 1 is an
 * AI video call. is_induce marks a call the server started to draw the user in. Also posted on the
 * event bus when a call arrives.
 */
@SuppressLint("ParcelCreator")
data class ChatCall(var id: Long = 0,
                    var chat_id: Long = 0,
                    var from: Long = 0,
                    var to: Long = 0,
                    var subscriber_id: Long = 0,
                    var media: Int = 0,
                    var source_type: Int = 0,
                    var source_id: Long = 0,
                    var create_time: Long = 0,
                    var duration: Int = 0,
                    var status: Int = 0,
                    var video_url: String? = null,
                    var call_type: Int = 0) : Parcelable {

    /**
     * Declared in the body, so equals, hashCode, toString and copy() leave it out, and a copied
     * call starts as false.
     */
    var is_induce: Boolean = false

    fun hasVideo(): Boolean {
        // An empty string counts as no video, the same as null.
        return !video_url.isNullOrEmpty()
    }

    fun aivCall(): Boolean {
        return call_type == 1
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Written in constructor order, then is_induce; CREATOR reads the same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A new field must go here and at the same place in createFromParcel. Any mismatch shifts
        // every later read.
        parcel.writeLong(id)
        parcel.writeLong(chat_id)
        parcel.writeLong(from)
        parcel.writeLong(to)
        parcel.writeLong(subscriber_id)
        parcel.writeInt(media)
        parcel.writeInt(source_type)
        parcel.writeLong(source_id)
        parcel.writeLong(create_time)
        parcel.writeInt(duration)
        parcel.writeInt(status)
        parcel.writeString(video_url)
        parcel.writeInt(call_type)
        // The flag goes in as an Int, 1 for true. The read side treats any other value as false.
        parcel.writeInt(if (is_induce) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChatCall> = object : Parcelable.Creator<ChatCall> {
            override fun createFromParcel(parcel: Parcel): ChatCall {
                // Kotlin evaluates arguments left to right, so the reads follow constructor order,
                // which is the write order above: five longs, two ints, two longs, two ints, a
                // string and an int.
                val call = ChatCall(
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readInt()
                )
                call.is_induce = parcel.readInt() == 1
                return call
            }

            override fun newArray(size: Int): Array<ChatCall?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * The app's call from the socket's call message; null when there is none.
         */
        @JvmStatic
        fun fromProtoObj(call: Club9Call.ChatCall?): ChatCall? {
            // A missing message gives null rather than an empty call, so callers must check for
            // it.
            if (call == null) return null
            // Copies each proto field into the constructor slot of the same name.
            val chatCall = ChatCall(
                call.id,
                call.chat_id,
                call.from,
                call.to,
                call.subscriber_id,
                call.media,
                call.source_type,
                call.source_id,
                call.create_time,
                call.duration,
                call.status,
                call.video_url,
                call.call_type
            )
            chatCall.is_induce = call.is_induce
            return chatCall
        }
    }
}
