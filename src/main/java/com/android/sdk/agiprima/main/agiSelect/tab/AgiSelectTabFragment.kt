/*
 * Shows one tab's offline HTML bundle in a WebView and lets the page talk back to the app. When
 * the view is created, the WebView is set up, a client is installed whose page-finished callback
 * hides the parent's loading indicator and sends the color, and JsBridge is registered. The tag's
 * fileUrl is then checked through the activity-scoped view model, and the result goes to the
 * presenter, which calls loadIndexFile with a local index.html. onJsMessage handles what the page
 * sends back: an id opens the news detail screen, and a pullToRefresh action reselects the tag on
 * the parent.
 */
package com.android.sdk.agiprima.main.agiSelect.tab

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.android.sdk.agiprima.api.viewmodels.AgiSelectModel
import com.android.sdk.agiprima.databinding.FragmentAgiSelectTagBinding
import com.android.sdk.agiprima.enums.ItemKey
import com.android.sdk.agiprima.main.agiSelect.AgiSelectFragment
import com.android.sdk.agiprima.main.base.BaseActivity
import com.android.sdk.agiprima.main.base.BaseFragment
import com.android.sdk.agiprima.main.newsDetail.NewsDetailActivity
import com.android.sdk.agiprima.models.Hit
import com.android.sdk.agiprima.models.TagInfo
import com.android.sdk.agiprima.sdk.SDKParams
import com.android.sdk.agiprima.views.JsBridge
import com.android.sdk.agiprima.views.JsMessageHandler
import org.json.JSONObject
import java.io.File

class AgiSelectTabFragment : BaseFragment<AgiSelectTabView, AgiSelectTabPresenter>(), AgiSelectTabView, JsMessageHandler {

    /**
     * Assigned in onCreateView, so any use before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentAgiSelectTagBinding
    /**
     * Must be set before onViewCreated; if it is null, no file check runs and the WebView stays
     * empty.
     */
    var tagInfo: TagInfo? = null
    /**
     * Parent screen, used only through safe calls, so when it is null the loading indicator is not
     * hidden and refresh does nothing.
     */
    var agiSelectFragment: AgiSelectFragment? = null
    /**
     * Scoped to the host activity, so all tabs in that activity share one model instance.
     */
    private val viewModelLazy: AgiSelectModel by activityViewModels()

    companion object {
        const val defaultIndex = 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAgiSelectTagBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The page needs JavaScript for its scripts and for the bridge, and file access lets
        // loadIndexFile open the extracted bundle from the cache directory.
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.allowContentAccess = true
        binding.webView.settings.allowFileAccess = true
        binding.webView.settings.domStorageEnabled = true
        binding.webView.settings.loadsImagesAutomatically = true
        binding.webView.isScrollContainer = false
        binding.webView.isVerticalScrollBarEnabled = false
        binding.webView.isHorizontalScrollBarEnabled = false


        // The lambda hides the parent's loading indicator and passes SDKParams.getWebColor() to the
        // page as {"info": ...} through window.changeColor.
        binding.webView.webViewClient = AgiSelectWebViewClient(
            this@AgiSelectTabFragment,
            requireActivity() as BaseActivity<*, *>,
            binding
        ) {
            agiSelectFragment?.hideLoading()
            val jsonObject = JSONObject()
            jsonObject.put("info", SDKParams.getWebColor())
            binding.webView.evaluateJavascript("window.changeColor($jsonObject)", null)
        }
        // The page reaches JsBridge as window.Android, and JsBridge is built with this fragment as
        // its JsMessageHandler.
        binding.webView.addJavascriptInterface(JsBridge(this@AgiSelectTabFragment), "Android")

        tagInfo?.let {
            // The same fileUrl goes to the presenter so that, on failure, it can look for a folder
            // named after the zip file.
            viewModelLazy.checkHead(it.fileUrl) { result ->
                presenter.handleFileResult(it.fileUrl, result)
            }
        }
    }

    override fun createPresenter(): AgiSelectTabPresenter {
        // Builds the presenter once and then returns the existing one.
        if (presenter == null) {
            presenter = AgiSelectTabPresenter(requireContext())
        }
        return presenter
    }

    override fun onJsMessage(jsonObject: JSONObject) {
        // Callback de JsBridge
        if (jsonObject.has("data") && jsonObject.getJSONObject("data").has("id")) {
            val id = jsonObject.getJSONObject("data").getString("id")
            val hit = Hit("agi:agiselection:$id")
            val newsDetailIntent = Intent(requireActivity(), NewsDetailActivity::class.java)
            newsDetailIntent.putExtra("NewsDetailActivity.NEWS_ITEM_KEY", hit)
            newsDetailIntent.putExtra("NewsDetailActivity.ITEM_TYPE_KEY", ItemKey.AGI_SELECT)
            (activity as BaseActivity<*, *>). openScreen(
                newsDetailIntent
            )
        } else if (jsonObject.has("action")){
            val action = jsonObject.getString("action")
            // Only pullToRefresh is acted on, and any other action is ignored.
            if (action == "pullToRefresh") {
                tagInfo?.let { agiSelectFragment?.selectTag(it) }
            }

        }
    }

    fun loadIndexFile(indexFile: File) {
        binding.webView.loadUrl("file:///" + indexFile.absolutePath)
    }
}
