/*
 * Holds a URL from its arguments or from updateWebsite and loads it into the WebView once the view
 * exists: a new view loads it in onViewCreated, and a live view loads it at once in updateWebsite.
 */
package com.elmero.app.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebViewClient
import com.elmero.app.databinding.FragmentSingleWebsiteBinding

/**
 * Shows one website in a WebView. The binding exists only between onCreateView and onDestroyView.
 */
class SingleWebsiteFragment : BaseFragment() {

    private var _binding: FragmentSingleWebsiteBinding? = null
    private val binding: FragmentSingleWebsiteBinding
        get() = _binding ?: throw IllegalArgumentException("Binding is null. Fragment view may have been destroyed.")

    private var websiteUrl: String? = null

    companion object {
        private const val ARG_WEBSITE_URL = "website_url"

        /**
         * The URL travels in the arguments Bundle, which the framework keeps when it recreates the
         * fragment.
         */
        fun newInstance(url: String): SingleWebsiteFragment {
            return SingleWebsiteFragment().apply {
                arguments = Bundle().apply { putString(ARG_WEBSITE_URL, url) }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without the argument, websiteUrl stays null and onViewCreated loads nothing.
        websiteUrl = arguments?.getString(ARG_WEBSITE_URL)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSingleWebsiteBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // JavaScript and DOM storage are on, so pages that need scripts and localStorage can run.
        binding.webview.settings.javaScriptEnabled = true
        binding.webview.settings.domStorageEnabled = true
        // Links open inside this WebView instead of a browser.
        binding.webview.webViewClient = WebViewClient()
        websiteUrl?.let { binding.webview.loadUrl(it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The WebView is destroyed while the binding is still set, because the binding getter
        // throws once _binding is null.
        binding.webview.destroy()
        _binding = null
    }

    fun updateWebsite(url: String) {
        websiteUrl = url
        // Without a view, only the URL is stored; the next onViewCreated loads it.
        _binding?.webview?.loadUrl(url)
    }
}
