/*
 * Gives its subclasses one shared, blocking loading dialog that shows a spinning image. Callers
 * use showProgressBar from any thread. It switches to the main dispatcher and then calls
 * setProgressBar or hideProgressBar. The single Dialog is created on the first show, reused by
 * later shows, and dismissed and dropped in onDestroy. Errors such as a detached fragment are
 * caught and printed rather than thrown.
 */
package com.elmero.app.view.fragment

import android.animation.ObjectAnimator
import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.elmero.app.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

abstract class BaseFragment : Fragment() {

    /**
     * Null until the first setProgressBar call and again after onDestroy.
     */
    private var progressDialog: Dialog? = null

    open fun setProgressBar() {
        try {
            if (progressDialog == null) {
                progressDialog = Dialog(requireActivity())
                progressDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
            }


            // A new layout is inflated and a new animator started on every call, so a repeat call
            // replaces the content view even while the dialog is showing.
            val view = LayoutInflater.from(requireActivity()).inflate(R.layout.app_loading_dialog, null, false)
            val img = view.findViewById<AppCompatImageView>(R.id.imageView2)
            // Turns the image from 360 to 0 degrees, counterclockwise, once per 1500 ms. It
            // repeats without end at a constant speed.
            val rotate =  ObjectAnimator.ofFloat(img,View.ROTATION,360f,0f)
            rotate.repeatCount= Animation.INFINITE
            rotate.duration=1500
            rotate.interpolator= LinearInterpolator()
            rotate.start()

            progressDialog!!.setContentView(view)

            progressDialog!!.window?.setBackgroundDrawable(
                ContextCompat.getDrawable(
                    requireActivity(),
                    android.R.color.transparent
                )
            )

            // Neither the back key nor a touch outside the dialog can close it.
            progressDialog!!.setCancelable(false)
            progressDialog!!.setCanceledOnTouchOutside(false)

            // Calling while the dialog is showing leaves it showing; only hideProgressBar dismisses
            // it.
            if (!progressDialog!!.isShowing) {

                progressDialog!!.show()

            }
        }catch (e: Exception){
            // Catches requireActivity throwing when the fragment is not attached, so the call then
            // does nothing.
            e.printStackTrace()
        }

    }


    open fun showProgressBar(isHide: Boolean = false) {
        // The new main-dispatcher scope lets background threads reach the dialog on the UI thread.
        // The launch is not tied to the fragment lifecycle.
        CoroutineScope(Dispatchers.Main).launch {
            if (isHide) {
                hideProgressBar()
            } else {
                setProgressBar()
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // The dialog holds the activity's window, so it is dismissed and dropped with the fragment.
        hideProgressBar()
        progressDialog = null
    }

    open fun hideProgressBar() {
        try {
            // Does nothing when the dialog was never created or is already hidden.
            if (progressDialog != null && progressDialog!!.isShowing) progressDialog!!.dismiss()

        }catch (e: Exception){
            e.printStackTrace()
        }
    }
}
