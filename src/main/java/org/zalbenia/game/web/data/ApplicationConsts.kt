/*
 * Holds the start-page constant, which goes through the presenter's decrypt before loading.
 */
package org.zalbenia.game.web.data

object ApplicationConsts {
    // The start page's address on this machine
    const val URL_CIPH = "http://localhost:8080/"
}
