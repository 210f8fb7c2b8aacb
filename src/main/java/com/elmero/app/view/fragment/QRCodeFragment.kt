/*
 * Displays a QR code bitmap and a version label. When remote config allows, it also shows a guest
 * button that replaces this fragment with StaticSlideShowFragment. The bitmap is held in a field
 * set by setQRCode. It is drawn immediately if the view exists, otherwise in onViewCreated. Guest
 * visibility is applied first from the cached config value and again from the fetch callback. When
 * the button is shown, left, right and media next or previous on the focused root move focus to
 * it.
 */
package com.elmero.app.view.fragment

import android.graphics.Bitmap
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.elmero.app.R
import com.elmero.app.databinding.FragmentQrCodeBinding
import com.elmero.app.utils.FirebaseRemoteConfigManager

class QRCodeFragment : BaseFragment() {

    private var _binding: FragmentQrCodeBinding? = null
    private val binding get() = _binding!!
    /**
     * Holds a bitmap set before the view exists so onViewCreated can draw it.
     */
    private var qrCodeBitmap: Bitmap? = null

    companion object {
        fun newInstance(bitmap: Bitmap): QRCodeFragment {
            return QRCodeFragment().apply {
                setQRCode(bitmap)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentQrCodeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvVersion.text = "Version: 1.0.9 (9)"
        qrCodeBitmap?.let {
            binding.qrImage.setImageBitmap(it)
        }

        // Apply cached remote config for guest button immediately
        applyGuestButtonVisibility(FirebaseRemoteConfigManager.isGuestEnabled())

        // Then refresh when network fetch completes
        FirebaseRemoteConfigManager.fetchGuestEnabled { enabled ->
            if (_binding != null) {
                // The fetch callback may arrive after onDestroyView, and the _binding check keeps
                // it from reading a cleared binding.
                applyGuestButtonVisibility(enabled)
            }
        }
    }

    /**
     * May run twice. An enabled call after an earlier one just replaces the click and key
     * listeners. A disabled call hides the button but does not remove a root key listener set
     * earlier.
     */
    private fun applyGuestButtonVisibility(enabled: Boolean) {
        if (enabled) {
            binding.btnGuest.isVisible = true
            setupGuestButtonFocusOnRemoteNavigation()
            binding.btnGuest.setOnClickListener {
                // commitAllowingStateLoss lets the swap go ahead even after state was saved. In
                // that case the transaction can be lost if the activity is recreated.
                parentFragmentManager.beginTransaction()
                    .replace(R.id.fragmentContainer, StaticSlideShowFragment.newInstance())
                    .commitAllowingStateLoss()
            }
        } else {
            binding.btnGuest.isVisible = false
        }
    }

    private fun setupGuestButtonFocusOnRemoteNavigation() {
        val root = binding.root
        // Ensure root can receive key events
        root.isFocusable = true
        root.isFocusableInTouchMode = true
        // Posted to the view's message queue, so the focus request runs after the work currently
        // on the main thread.
        root.post {
            root.requestFocus()
        }

        root.setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN && isRemoteNextOrPreviousKey(keyCode)) {
                binding.btnGuest.requestFocus()
                true
            } else {
                false
            }
        }

        // Allow button to actually receive focus via touch/d-pad
        binding.btnGuest.isFocusable = true
        binding.btnGuest.isFocusableInTouchMode = true
    }

    private fun isRemoteNextOrPreviousKey(keyCode: Int): Boolean {
        // D-pad left/right and media next/previous
        return keyCode == KeyEvent.KEYCODE_DPAD_LEFT ||
               keyCode == KeyEvent.KEYCODE_DPAD_RIGHT ||
               keyCode == KeyEvent.KEYCODE_MEDIA_NEXT || 
               keyCode == KeyEvent.KEYCODE_MEDIA_PREVIOUS
    }

    /**
     * newInstance calls this before any view exists, so there only the field is set.
     */
    fun setQRCode(bitmap: Bitmap) {
        qrCodeBitmap = bitmap
        _binding?.let {
            it.qrImage.setImageBitmap(bitmap)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
