package com.cysatec.bolley.data

/**
 * Pushed when the match found someone: the call to connect and the matched user. Posted on the
 * event bus.
 */
data class ChatCallMatchPSH(var call: ChatCall = ChatCall(),
                            var match_user: User = User())
