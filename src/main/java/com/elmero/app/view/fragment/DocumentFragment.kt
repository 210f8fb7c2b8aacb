/*
 * Shows a PDF from a Uri in a paged viewer and lets the d-pad step through its pages. The Uri
 * arrives through newInstance's arguments, which are read in onCreate, or later through
 * updateDocument. Either way, viewDocument loads it only while a view binding exists. The binding
 * is cleared in onDestroyView, so a Uri set while there is no view waits for the next
 * onViewCreated.
 */
package com.elmero.app.view.fragment

import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.github.barteksc.pdfviewer.util.FitPolicy
import com.elmero.app.databinding.FragmentDocumentBinding

class DocumentFragment : BaseFragment() {

    private var _binding: FragmentDocumentBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so code that may run at those
     * times checks _binding instead.
     */
    private val binding get() = _binding!!
    private var documentUri: Uri? = null

    companion object {
        private const val ARG_DOCUMENT_URI = "document_uri"

        /**
         * Because the Uri is kept in the arguments Bundle, it survives the system recreating the
         * fragment.
         */
        fun newInstance(uri: Uri): DocumentFragment {
            val fragment = DocumentFragment()
            val args = Bundle().apply {
                putParcelable(ARG_DOCUMENT_URI, uri)
            }
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            documentUri = it.getParcelable(ARG_DOCUMENT_URI)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDocumentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (documentUri != null) {
            viewDocument()
        }
    }

    /**
     * Called before the view exists, this only stores the Uri, and onViewCreated loads it later.
     */
    fun updateDocument(uri: Uri) {
        documentUri = uri
        if (_binding != null) {
            viewDocument()
        }
    }

    private fun viewDocument() {
        // Each call reloads the document from page 0. Pages fit both width and height, with no
        // gaps and no double-tap zoom. Each call also replaces the key listener below.
        binding.pdfViewer.fromUri(documentUri)
            .enableSwipe(true)
            .pageFitPolicy(FitPolicy.BOTH)
            .spacing(0)
            .enableDoubletap(false)
            .defaultPage(0)
            .load()

        // Enable focus for d-pad support
        binding.pdfViewer.isFocusable = true
        binding.pdfViewer.isFocusableInTouchMode = true
        binding.pdfViewer.requestFocus()

        // Handle D-pad events for page navigation
        binding.pdfViewer.setOnKeyListener { _, keyCode, event ->
            if (event.action != KeyEvent.ACTION_DOWN) return@setOnKeyListener false
            // Only key-down events are handled, so one press moves one page. Up and down are
            // consumed even at the first or last page. If an exception occurs, false is returned
            // and the key passes on.
            return@setOnKeyListener when (keyCode) {
                KeyEvent.KEYCODE_DPAD_UP -> {
                    try {
                        val cur = binding.pdfViewer.currentPage
                        val count = binding.pdfViewer.pageCount
                        // With 5 pages, pressing up on page 0 does nothing, and pressing it on
                        // page 3 jumps to page 2.
                        if (count > 0 && cur > 0) {
                            binding.pdfViewer.jumpTo(cur - 1)
                        }
                        true
                    } catch (e: Exception) { false }
                }
                KeyEvent.KEYCODE_DPAD_DOWN -> {
                    try {
                        val cur = binding.pdfViewer.currentPage
                        val count = binding.pdfViewer.pageCount
                        // With 5 pages, pages 0 to 3 move forward one page, while page 4 is the
                        // last and stays.
                        if (count > 0 && cur < count - 1) {
                            binding.pdfViewer.jumpTo(cur + 1)
                        }
                        true
                    } catch (e: Exception) { false }
                }
                else -> false
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
