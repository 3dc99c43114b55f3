/*
 * Exposes the current user's profile through a read-only content provider. A query names the
 * columns it wants in its projection, and query answers with a single-row cursor filled from
 * UserInfoHolder.userInfo. The URI, selection and sort order are never consulted. Insert, delete,
 * update and getType do nothing.
 */
package com.ralrotia.groupx.user.manager

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import com.ralrotia.commonutils.AppContextHolder

class UserContentProvider : ContentProvider(){
    companion object{
        fun getAuthority(context: Context): String {
            return "content://" + context.packageName + ".USER_AUTH"
        }
    }

    override fun onCreate(): Boolean {
        return true
    }

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor? {
        // If no columns are requested, or AppContextHolder has no app context yet, the query
        // returns no cursor at all.
        if (projection.isNullOrEmpty()){
            return null
        }
        if (AppContextHolder.getAppContext() == null) {
            return null
        }
        // Columns follow the projection order, and an unknown name yields an empty string, so
        // projection [user_name, foo] gives one row [the user name, ""].
        val cursor=MatrixCursor(projection)
        val values=ArrayList<String>(projection.size)
        for (per in projection) {
            when (per) {
                "user_id" -> values.add(UserInfoHolder.userInfo.getUserId().toString())
                "user_name" -> values.add(UserInfoHolder.userInfo.getUserName())
                "s_key" -> values.add(UserInfoHolder.userInfo.getSessionKey())
                "user_gender" -> values.add(UserInfoHolder.userInfo.getGender().toString())
                "user_sig" -> values.add(UserInfoHolder.userInfo.getUserSig())
                "user_header_url" -> values.add(UserInfoHolder.userInfo.getUserHeader())
                "user_phone_number" -> values.add(UserInfoHolder.userInfo.getPhoneNumber())
                "user_nick_name" -> values.add(UserInfoHolder.userInfo.getNickName())
                else -> values.add("")
            }
        }
        cursor.addRow(values.toTypedArray())
        return cursor
    }

    override fun getType(uri: Uri): String? {
        return null
    }

    /**
     * Writes are not supported: insert returns no URI, and delete and update report zero affected
     * rows.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        return null
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        return 0
    }

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<out String>?
    ): Int {
        return 0
    }
}
