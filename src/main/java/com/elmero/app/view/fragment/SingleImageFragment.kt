/*
 * Shows one image from a Uri twice: sharp in ivImage, and as a copy in ivImageBlur that AppHelper
 * blurs through blurView. The Uri comes from newInstance's arguments or from updateImage.
 * loadImage runs only while a binding exists, either in onViewCreated or directly from
 * updateImage.
 */
package com.elmero.app.view.fragment

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.elmero.app.databinding.FragmentSingleImageBinding
import com.elmero.app.utils.AppHelper

class SingleImageFragment : BaseFragment() {

    private var _binding: FragmentSingleImageBinding? = null
    private val binding get() = _binding!!
    private var imageUri: Uri? = null

    companion object {
        private const val ARG_IMAGE_URI = "image_uri"

        fun newInstance(uri: Uri): SingleImageFragment {
            val fragment = SingleImageFragment()
            val args = Bundle().apply {
                putParcelable(ARG_IMAGE_URI, uri)
            }
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            imageUri = it.getParcelable(ARG_IMAGE_URI)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSingleImageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        imageUri?.let { loadImage(it) }
    }

    /**
     * Called before the view exists, this only stores the Uri, and onViewCreated loads it later.
     */
    fun updateImage(uri: Uri) {
        imageUri = uri
        if (_binding != null) {
            loadImage(uri)
        }
    }

    private fun loadImage(uri: Uri) {
        // Runs on the main thread and returns the bitmap directly. A null result leaves both image
        // views unchanged.
        val bitmap = AppHelper.uriToBitmap(requireContext(), uri)
        if (bitmap != null) {
            binding.ivImage.setImageBitmap(bitmap)
            binding.ivImageBlur.setImageBitmap(bitmap)
            // The copy is marked for layout and redraw before blurBitmap receives blurView and
            // frameContainer. blurView is redrawn afterwards.
            binding.ivImageBlur.requestLayout()
            binding.ivImageBlur.invalidate()
            AppHelper.blurBitmap(requireActivity(), binding.blurView, binding.frameContainer)
            binding.blurView.invalidate()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
