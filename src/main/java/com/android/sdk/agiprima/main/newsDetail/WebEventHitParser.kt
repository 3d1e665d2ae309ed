package com.android.sdk.agiprima.main.newsDetail

import com.android.sdk.agiprima.models.Hit
import com.google.gson.Gson
import kotlin.jvm.internal.Ref
import org.json.JSONObject

/**
 * The id is a shared Ref, so it is read when the response arrives, not when this parser is built.
 */
internal class WebEventHitParser(
    private val id: Ref.ObjectRef<String?>,
    private val type: String,
    private val view: NewsDetailView
) : (JSONObject) -> Unit {

    override fun invoke(result: JSONObject) {
        val item = Gson().fromJson(result.getString("data"), Hit::class.java)
        item?.let {
            // Keep the parsed id; fall back to the id taken from the web event
            it.id = it.id ?: id.element
            // Any type other than "take" marks the hit as selected.
            it.isAgiSelect = (type != "take")
            (view as NewsDetailActivity).reopenAsNested(it)
        }
    }
}
