/*
 * A fragment that adds nothing beyond BaseFragment's loading dialog.
 */
package com.elmero.app.view.fragment

class CanvaVideoPlayerFragment : BaseFragment()
