// Stand-in for the maker's scheme dispatcher: runs the action whose path is the URI's host.
package com.fshows.android.stark.scheme

import android.content.Context
import android.net.Uri

interface SchemeAction {
    val path: String

    fun doAction(context: Context, uri: Uri)
}

object SchemeDispatcher {
    private val actions = HashMap<String, SchemeAction>()

    fun getInstance() = this

    fun registerAction(action: SchemeAction) { actions[action.path] = action }

    fun dispatch(context: Context, uri: Uri) = actions[uri.host]?.doAction(context, uri)
}
