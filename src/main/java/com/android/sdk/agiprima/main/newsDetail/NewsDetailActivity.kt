/*
 * Shows one news item inside a WebView that runs a downloaded article package, and serves as the
 * view for NewsDetailPresenter. onCreate reads the item and its type from intent extras, sets up
 * the WebView and its JavaScript bridge, and asks AgiSelectModel to check the package URL, handing
 * the result to the presenter. Whenever the WebView client fires its callback, the item detail is
 * fetched through MainViewModel and also passed to the presenter. The presenter answers by calling
 * the load methods here, which push JSON into the page through window.callFunction, while page
 * messages come back through onJsMessage. Toolbar actions read the text aloud, toggle the favorite
 * flag with a result intent, and share the link.
 */
package com.android.sdk.agiprima.main.newsDetail

import android.app.ActivityOptions
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.TextView

import androidx.core.app.ShareCompat
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider

import com.android.sdk.agiprima.R
import com.android.sdk.agiprima.api.viewmodels.AgiSelectModel
import com.android.sdk.agiprima.api.viewmodels.MainViewModel
import com.android.sdk.agiprima.databinding.ActivityNewsDetailBinding
import com.android.sdk.agiprima.enums.EnvEnum
import com.android.sdk.agiprima.enums.ItemKey
import com.android.sdk.agiprima.enums.NewsItemExtra
import com.android.sdk.agiprima.main.base.BaseActivity
import com.android.sdk.agiprima.main.myAgi.sectionDetail.SectionDetailActivity
import com.android.sdk.agiprima.database.offlineNews.OfflineNews
import com.android.sdk.agiprima.models.Hit
import com.android.sdk.agiprima.sdk.SDKParams
import com.android.sdk.agiprima.utils.AppUtils
import com.android.sdk.agiprima.utils.PendingNewsState
import com.android.sdk.agiprima.utils.TextToSpeechReader
import com.android.sdk.agiprima.views.CallbackWebViewClient
import com.android.sdk.agiprima.views.JsBridge
import com.android.sdk.agiprima.views.JsMessageHandler
import com.google.android.material.snackbar.Snackbar

import java.io.File

import org.json.JSONObject

class NewsDetailActivity : BaseActivity<NewsDetailView, NewsDetailPresenter>(), NewsDetailView, JsMessageHandler {
    /**
     * Set in onCreate; every later access uses !!, so none of the methods below may run before
     * onCreate.
     */
    private var binding: ActivityNewsDetailBinding? = null
    internal lateinit var mainViewModel: MainViewModel
    private var agiSelectModel: AgiSelectModel? = null
    /**
     * Comes from the NEWS_ITEM_KEY extra; when it or its id is null, no package is checked, no
     * detail is fetched and the favorite button does nothing.
     */
    internal var newsItem: Hit? = null
    private var itemKey: ItemKey? = null
    /**
     * True only for an instance started by reopenAsNested, which changes how notifyItemStatus
     * reports back.
     */
    private var isNested = false
    private var speechPlayer: TextToSpeechReader? = null

    override fun createPresenter(): NewsDetailPresenter {
        // Keeps an existing presenter instead of building a second one.
        if (presenter == null) {
            presenter = NewsDetailPresenter(this)
        }

        return presenter
    }

    private fun setupClickListeners() {
        // Created here, so the stop and shutdown calls in onPause and onDestroy are skipped
        // through ?. until this runs.
        speechPlayer = TextToSpeechReader(this, this)

        // The play button and the bottom text bar both read contentclear aloud; a null text does
        // nothing.
        binding!!.actionPlay.setOnClickListener {
            val text = newsItem?.contentclear
            if (text != null) {
                speechPlayer?.speak(text)
            }
        }

        binding!!.bottomText.setOnClickListener {
            val text = newsItem?.contentclear
            if (text != null) {
                speechPlayer?.speak(text)
            }
        }

        binding!!.actionFavourite.setOnClickListener {
            val selectedItem = newsItem
            if (selectedItem == null || selectedItem.id == null) {
                return@setOnClickListener
            }

            // invert favorite state
            selectedItem.isFavorite = !selectedItem.isFavorite

            // The item is stored offline together with the presenter's last detail result in
            // string form.
            mainViewModel!!.insertOrUpdateOffline(selectedItem, presenter.lastResult.toString())

            // notify caller
            val intent = getIntent()
            intent.putExtra("NewsDetailActivity.NEWS_STATUS_EXTRA_KEY", NewsItemExtra.UPDATE)
            intent.putExtra("NewsDetailActivity.NEWS_ITEM_KEY", selectedItem)
            setResult(RESULT_OK, intent)

            updateFavoriteIcon()

            // show snackbar
            val isFavorite = selectedItem.isFavorite
            val message = if (isFavorite) R.string.label_added_favorite else R.string.label_removed_favorite

            val snackbar = Snackbar.make(binding!!.contentLayout, message, Snackbar.LENGTH_SHORT)
                .setAnchorView(binding!!.bottomView)

            val barView = snackbar.view
            // The default snackbar look is replaced with a rounded background and centered
            // semibold gray text.
            barView.setBackgroundResource(R.drawable.toast_round_bg)

            (barView.findViewById<View?>(com.google.android.material.R.id.snackbar_text) as TextView).apply {
                setTextColor(ContextCompat.getColor(this@NewsDetailActivity, R.color.gray_5))
                textAlignment = View.TEXT_ALIGNMENT_CENTER
                typeface = ResourcesCompat.getFont(this@NewsDetailActivity, R.font.open_sans_semibold)
            }

            snackbar.show()
        }

        binding!!.actionShare.setOnClickListener {
            val url = newsItem?.share_url
            // Sharing is offered only when the item has a share_url.
            if (url != null) {
                ShareCompat.IntentBuilder(this@NewsDetailActivity)
                    .setType("text/plain")
                    .setText(url)
                    .startChooser()
            }
        }
    }

    fun disablePlayButton() {
        binding!!.actionPlay.isEnabled = false
    }

    internal fun updateFavoriteIcon() {
        newsItem?.let {
            val resId = if (it.isFavorite) R.drawable.ic_bookmark_fill else R.drawable.ic_bookmark
            binding!!.actionFavourite.setImageResource(resId)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Bind layout & handle navbar inset
        binding = ActivityNewsDetailBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        setSupportActionBar(binding!!.topBar)
        val topBarParams = binding!!.topBar.layoutParams
        // The toolbar height follows SDKParams.navBarHeight rather than the layout value.
        topBarParams.height = SDKParams.navBarHeight
        binding!!.topBar.layoutParams = topBarParams
        binding!!.topBar.requestLayout()
        AppUtils.applyWindowStyle(this, false)

        // Initialize ViewModels
        mainViewModel = ViewModelProvider(this)[MainViewModel::class.java]
        agiSelectModel = ViewModelProvider(this)[AgiSelectModel::class.java]

        // Extract intent extras
        itemKey = intent?.getSerializableExtra("NewsDetailActivity.ITEM_TYPE_KEY") as? ItemKey
        isNested = intent?.getBooleanExtra("NewsDetailActivity.IS_NESTED_KEY", false) ?: false
        val hasCallback = intent?.getBooleanExtra("NewsDetailActivity.HAS_CALLBACK", true) ?: true

        // Set toolbar title
        supportActionBar?.setTitle(
            when (itemKey) {
                ItemKey.NEWS -> R.string.label_news_bulletin
                ItemKey.AGI_SELECT -> R.string.label_agi_select
                ItemKey.MY_AGI -> R.string.label_my_agi
                else -> R.string.label_back
            }
        )

        // For example, hasCallback true with MY_AGI gives true, while a missing item type or
        // HAS_CALLBACK false gives false.
        presenter.tagsEnabled =
            hasCallback && itemKey in listOf(ItemKey.NEWS, ItemKey.MY_AGI, ItemKey.AGI_SELECT)

        // Configure WebView
        with(binding!!.webView.settings) {
            // Scripts are enabled for the article package, and file access lets loadIndexFile open
            // a local index file through a file URL.
            javaScriptEnabled = true
            allowContentAccess = true
            allowFileAccess = true
        }
        // The page reaches this activity through the "Android" object, and its messages end up in
        // onJsMessage.
        binding!!.webView.addJavascriptInterface(JsBridge(this), "Android")

        // Request the item detail through the client's callback
        binding!!.webView.webViewClient = CallbackWebViewClient(this, false) {
            // newsItem is read when the callback runs, not when the client is built, so it sees
            // the value assigned further down.
            newsItem?.let { hit ->
                hit.id?.let {
                    mainViewModel!!.getNewsDetail(it, object : (JSONObject) -> Unit {
                        override fun invoke(result: JSONObject) {
                            presenter.handleNewsItemResult(hit, result)
                        }
                    })

                }
            }
        }


        // Download the article package when the item has an id
        newsItem = intent?.getParcelableExtra<Parcelable>("NewsDetailActivity.NEWS_ITEM_KEY") as? Hit
        newsItem?.let { hit ->
            hit.id?.let {
                // The progress bar stays visible until the presenter calls hideProgress.
                binding!!.progressBar.progressBar.visibility = View.VISIBLE

                agiSelectModel!!.checkHead(
                    if (EnvEnum.PROD == EnvEnum.STAGING)
                        "https://cdn-staging.example/static/export-leaf/digital-article.zip"
                    else
                        getString(R.string.article_package_url),
                    object : (JSONObject) -> Unit {
                        override fun invoke(result: JSONObject) {
                            presenter.handleFileResult(result)
                        }
                    }
                )
            }
        }

        // Setup button listeners
        setupClickListeners()
    }

    override fun onDestroy() {
        speechPlayer?.shutdown()
        super.onDestroy()
    }

    override fun onPause() {
        speechPlayer?.stopSpeaking()
        super.onPause()
    }

    override fun loadOfflineItem(itemId: String, onSuccess: (OfflineNews) -> Unit, onFailed: () -> Unit) =
        mainViewModel!!.getOfflineItem(itemId, onSuccess, onFailed)

    fun loadRelatedArticle(hit: Hit, json: JSONObject) {
        // For an AGI select item this runs window.callFunction("LOAD_RELATED_ARTICLE",{...}), with
        // the JSON inlined through its toString; other items use LOAD_RELATED_TAKE.
        val script = "window.callFunction(\"${if (hit.isAgiSelect) "LOAD_RELATED_ARTICLE" else "LOAD_RELATED_TAKE"}\"," + json + ")"

        binding!!.webView.evaluateJavascript(
            script, null
        )
    }

    fun loadIndexFile(indexFile: File) {
        var indexPath = indexFile.absolutePath
        // loadUrl needs a URL, so the file scheme is put in front of the absolute path.
        indexPath = "file:///$indexPath"
        binding!!.webView.loadUrl(indexPath)
    }

    fun loadDigitalArticle(hit: Hit, json: JSONObject) {
        // The web color info is added to the caller's JSON before it is sent, so the passed object
        // is changed.
        json.put("info", SDKParams.getWebColor())
        val script = "window.callFunction(\"${if (hit.isAgiSelect) "LOAD_DIGITAL_ARTICLE" else "LOAD_TAKE"}\"," + json + ")"

        binding!!.webView.evaluateJavascript(
            script, null
        )
    }

    fun loadMoreItems(json: JSONObject) {
        val script = "window.callFunction(\"LOAD_MORE_TAKES\"," + json + ")"

        binding!!.webView.evaluateJavascript(
            script, null
        )
    }

    fun fetchRelatedNews(newsId: String, listener: (JSONObject) -> Unit) =
        mainViewModel!!.getNewsDetail(newsId, listener)

    /**
     * The current intent is reused with the new item and a nested flag; finish then start with
     * zero animations swaps this screen for a fresh instance without a visible transition.
     */
    fun reopenAsNested(hit: Hit) {
        val intent = getIntent()
        intent.putExtra("NewsDetailActivity.NEWS_ITEM_KEY", hit)
        intent.putExtra("NewsDetailActivity.ITEM_TYPE_KEY", itemKey)
        intent.putExtra("NewsDetailActivity.IS_NESTED_KEY", true)
        finish()
        startActivity(intent, ActivityOptions.makeCustomAnimation(this, 0, 0).toBundle())
    }

    fun fetchNews(newsId: String, listener: (JSONObject) -> Unit) =
        mainViewModel!!.getNewsBundle(newsId, listener)

    override fun hideProgress() {
        binding!!.progressBar.progressBar.visibility = View.GONE
    }

    override fun onJsMessage(jsonObject: JSONObject) {
        presenter.handleWebEvents(jsonObject)
    }

    fun notifyItemStatus(status: NewsItemExtra, tag: String) {
        // Posted to the UI thread because finish, setResult and starting a screen may be triggered
        // from a caller that is not on the main thread.
        runOnUiThread {
            when {
                // A nested instance was started with plain startActivity, so a result would not
                // reach the original caller; the status and tag are left in PendingNewsState
                // instead.
                itemKey == ItemKey.NEWS && isNested -> {
                    PendingNewsState.status = status
                    PendingNewsState.tag = tag
                    finish()
                    return@runOnUiThread
                }
                itemKey == ItemKey.NEWS -> {
                    // A top-level news screen returns the status and tag as its result and closes.
                    val intent = getIntent()
                    intent.putExtra("NewsDetailActivity.NEWS_STATUS_EXTRA_KEY", status)
                    intent.putExtra("NewsDetailActivity.NEWS_ITEM_TAG_KEY", tag)
                    setResult(RESULT_OK, intent)
                    finish()
                    return@runOnUiThread
                }
                itemKey == ItemKey.AGI_SELECT || itemKey == ItemKey.MY_AGI -> {
                val itemId = newsItem?.id ?: ""
                // An id such as "agi:agiselection..." gives "agiselection"; any other id,
                // including a missing one (read as ""), gives "sur".
                val sectionType = if (itemId.startsWith("agi:agiselection")) "agiselection" else "sur"
                val intent = Intent(this, SectionDetailActivity::class.java)
                intent.putExtra("SectionDetailActivity.section_type_key", sectionType)
                intent.putExtra("SectionDetailActivity.tab_item_key", tag)
                intent.putExtra("SectionDetailActivity.tag_type_key", status.name)
                intent.putExtra("SectionDetailActivity.item_type_key", itemKey)
                // This screen stays open and the section screen opens over it.
                openScreen(intent)
                }
            }
        }
    }

    fun setPlaybackState(playing: Boolean) {
        runOnUiThread {
            binding!!.actionPlay.setImageResource(if (playing) R.drawable.ic_stop else R.drawable.ic_play)
            (binding!!.bottomText.background as GradientDrawable).let {
                it.setColor(
                    ContextCompat.getColor(
                        this@NewsDetailActivity,
                        if (playing) R.color.gray_85 else R.color.gray_10
                    )
                )
            }
            binding!!.bottomText.setTextColor(ContextCompat.getColor(this@NewsDetailActivity, if (playing) R.color.white else R.color.gray_85))
            binding!!.bottomText.setText(if (playing) R.string.label_in_playback else R.string.label_listen_launch)
        }
    }
}
