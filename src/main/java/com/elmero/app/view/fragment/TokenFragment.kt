/*
 * Shows token numbers, each with a shared title and subtitle, in one of several split screens,
 * some of which also host a media zone as a child fragment. Data enters through newInstance or
 * updateTokenData and is kept in tokenData; onViewCreated and updateTokenData hide every split,
 * then one setSpit method shows its split, fills the zone, arranges up to four token slots through
 * showSplitTokens and may play a sound. The zone and token areas share a ConstraintLayout, and
 * ConstraintSet calls move them around a guideline. Every view method needs binding, so calls only
 * work between onCreateView and onDestroyView.
 */
package com.elmero.app.view.fragment

import android.media.MediaPlayer
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.END
import androidx.constraintlayout.widget.ConstraintSet.PARENT_ID
import androidx.constraintlayout.widget.ConstraintSet.START
import androidx.constraintlayout.widget.ConstraintSet.TOP
import com.elmero.app.R
import com.elmero.app.databinding.FragmentTokenBinding
import com.elmero.app.model.ConfigureZones
import com.elmero.app.model.LargeTextData
import com.elmero.app.model.TokenData
import com.elmero.app.utils.AppHelper
import com.elmero.app.utils.hide
import com.elmero.app.utils.show
import java.io.File

class TokenFragment : BaseFragment() {

    /**
     * Holds the inflated view binding; it is set in onCreateView and cleared in onDestroyView so
     * the fragment keeps no views after they are torn down.
     */
    private var _binding: FragmentTokenBinding? = null
    /**
     * Non-null accessor for _binding; reading it while _binding is null throws
     * NullPointerException, which is why every caller must run while the view exists.
     */
    private val binding get() = _binding!!

    /**
     * Player for the order sound; playOrderMusic sets it and stopMusic releases and clears it, so
     * at most one player is held at a time.
     */
    private var mediaPlayer: MediaPlayer? = null

    /**
     * Current display data; newInstance and updateTokenData write it, and every setSpit method
     * reads it again rather than receiving it as a parameter.
     */
    private var tokenData: TokenData? = null

    companion object {
        private const val TAG = "TokenFragment"

        /**
         * Stores the data straight in the field before any view exists; onViewCreated later reads
         * it through showTokenData. Null is accepted and makes showTokenData draw nothing.
         */
        fun newInstance(tokenData: TokenData?): TokenFragment {
            val fragment = TokenFragment()
            fragment.tokenData = tokenData
            return fragment
        }
    }

    /**
     * Re-reads zone content without touching the layout or the token slots; through the
     * refreshConfigureZone methods only largetext zones change, so slideshow, image and video
     * zones keep running. Returns at once when no data is set. Vertical data refreshes only for
     * 2Split, and 1Split has no zone to refresh in either orientation.
     */
    fun refreshZoneContent() {
        val data = tokenData ?: return
        if (data.isVertical) {
            when (data.layout) {
                "2Split" -> refreshConfigureZoneSplitVerticalTwoView(data.configureZones)
                else -> {}
            }
        } else {
            when (data.layout) {
                "2Split" -> refreshConfigureZoneSplitTwoView(data.configureZones)
                "4Split" -> refreshConfigureZoneSplitThreeView(data.configureZones)
                "5Split" -> refreshConfigureZoneSplitFourView(data.configureZones)
                else -> {}
            }
        }
    }

    /**
     * Swaps in new data and redraws. The field is written before the null check, so passing null
     * clears the data but leaves the current views as they are. Non-null data hides every split
     * and rebuilds one with isUpdate true, which keeps the existing zone child fragment except for
     * largetext zones, whose text is re-read. Unknown layout strings, and 4Split or 5Split with
     * vertical data, leave all splits hidden.
     */
    fun updateTokenData(tokenData: TokenData?) {
        this.tokenData = tokenData
        val data = tokenData ?: return
        // Hiding first ensures that only the split chosen below stays visible when the layout
        // string changes between updates, for example from 2Split to 4Split.
        hideAllView()

        if (data.isVertical) {
            when (data.layout) {
                "1Split" -> setSpitOne()
                "2Split" -> setSpitVerticalTwo(true)
                else -> {}
            }
        } else {
            when (data.layout) {
                "1Split" -> setSpitOne()
                "2Split" -> setSpitTwo(true)
                "4Split" -> setSpitThree(true)
                "5Split" -> setSpitFour(true)
                else -> {}
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentTokenBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view now exists, so the first draw from tokenData can run; it takes the full show
        // path, which creates the zone fragment.
        showTokenData()
    }

    /**
     * First draw after the view is created. Each known layout hides every split, then shows one
     * with isUpdate left false so the zone is built from scratch. isVertical is read only for
     * 2Split; 1Split, 4Split and 5Split use their one view in either orientation. Null data or an
     * unknown layout string draws nothing.
     */
    private fun showTokenData() {
        tokenData?.let { data ->
            when (data.layout) {
                "1Split" -> {
                    hideAllView()
                    setSpitOne()
                }

                "2Split" -> {
                    hideAllView()
                    if (data.isVertical) {
                        setSpitVerticalTwo()
                    } else {
                        setSpitTwo()
                    }
                }

                "4Split" -> {
                    hideAllView()
                    setSpitThree()
                }

                "5Split" -> {
                    hideAllView()
                    setSpitFour()
                }
            }
        }
    }

    /**
     * Hides the five split roots; the setSpit methods show only their own root, so this must run
     * before any of them to keep two splits from being on screen together.
     */
    private fun hideAllView() {
        binding.llTokenOne.root.hide()
        binding.llTokenTwo.root.hide()
        binding.llTokenThree.root.hide()
        binding.llTokenFour.root.hide()
        binding.llTokenVerticalTwo.root.hide()
    }

    /**
     * Draws the full-screen split, which has no media zone. When there are no tokens it returns
     * before showing llTokenOne, so the screen stays empty after hideAllView. Title and subtitle
     * are trimmed once and copied into every slot that gets a token.
     */
    private fun setSpitOne() {
        val data = tokenData ?: return
        if (data.tokenNumber.isEmpty()) return

        val title = data.title.trim()
        val subTitle = data.subTitle.trim()
        binding.llTokenOne.root.show()

        // The four lists are indexed in step: position i in each one belongs to the i-th token
        // slot.
        val tvTitles = listOf(
            binding.llTokenOne.llTokenSplitOneTokenNumber.tvTitleOne,
            binding.llTokenOne.llTokenSplitOneTokenNumber.tvTitleTwo,
            binding.llTokenOne.llTokenSplitOneTokenNumber.tvTitleThree,
            binding.llTokenOne.llTokenSplitOneTokenNumber.tvTitleFour,
        )

        val tvReady = listOf(
            binding.llTokenOne.llTokenSplitOneTokenNumber.tvReadyOne,
            binding.llTokenOne.llTokenSplitOneTokenNumber.tvReadyTwo,
            binding.llTokenOne.llTokenSplitOneTokenNumber.tvReadyThree,
            binding.llTokenOne.llTokenSplitOneTokenNumber.tvReadyFour,
        )

        val tvTokenLayouts = listOf(
            binding.llTokenOne.llTokenSplitOneTokenNumber.llTokenOne,
            binding.llTokenOne.llTokenSplitOneTokenNumber.llTokenTwo,
            binding.llTokenOne.llTokenSplitOneTokenNumber.llTokenThree,
            binding.llTokenOne.llTokenSplitOneTokenNumber.llTokenFour,
        )

        val tvTokenNumbers = listOf(
            binding.llTokenOne.llTokenSplitOneTokenNumber.tvTokenOne,
            binding.llTokenOne.llTokenSplitOneTokenNumber.tvTokenTwo,
            binding.llTokenOne.llTokenSplitOneTokenNumber.tvTokenThree,
            binding.llTokenOne.llTokenSplitOneTokenNumber.tvTokenFour,
        )

        // Arranges the slots for this count: 1 fills the area, 2 stacks two rows, 3 puts two on
        // top and one below, 4 makes a grid; any other count leaves every slot hidden.
        val count = data.tokenNumber.size
        showSplitTokens(
            count,
            tvTokenLayouts,
            binding.llTokenOne.llTokenSplitOneTokenNumber.root as ConstraintLayout
        )

        // Index i of the token list writes into slot i of each list, so four slots take at most
        // four tokens.
        data.tokenNumber.forEachIndexed { index, token ->
            tvTokenNumbers[index].text = token.tokenNumber
            tvTitles[index].text = title
            tvReady[index].text = subTitle
        }
        // Font size depends on the total count, not on the slot, so every slot gets the same size;
        // three tokens give titles 35sp and subtitles 30sp, while four give 25sp for both.
        data.tokenNumber.forEachIndexed { index, _ ->
            tvTitles[index].setTextSize(
                TypedValue.COMPLEX_UNIT_SP, when (data.tokenNumber.size) {
                    1 -> 55f
                    2 -> 40f
                    3 -> 35f
                    else -> 25f
                }
            )

            tvReady[index].setTextSize(
                TypedValue.COMPLEX_UNIT_SP, when (data.tokenNumber.size) {
                    1 -> 55f
                    2 -> 40f
                    3 -> 30f
                    else -> 25f
                }
            )
        }

        Log.e("DDDD", "" + data.orderMusic)
        // The sound plays only when the data asks for it and only after the slots are filled.
        if (data.orderMusic) {
            playOrderMusic()
        }
    }

    /**
     * Draws the horizontal 2Split: a media zone beside the token area. With isUpdate false the
     * zone child fragment is built; with true only a largetext zone is re-read. With tokens, the
     * zone container is put back left of the guideline and the slots are filled; with none, the
     * token area is hidden and the zone container stretches over the whole split.
     */
    private fun setSpitTwo(isUpdate: Boolean = false) {
        tokenData?.let {
            val title = it.title.trim()
            val subTitle = it.subTitle.trim()
            binding.llTokenTwo.root.show()

            // The zone is set before the container constraints below, so for image and video the
            // guideline layout from zoneFileName is applied first and the container is then
            // re-anchored.
            if (!isUpdate) {
                showConfigureZoneSplitTwoView(it.configureZones)
            } else {
                refreshConfigureZoneSplitTwoView(it.configureZones)
            }

            if (it.tokenNumber.isNotEmpty()) {
                // Undoes an earlier full-screen expand from data that had no tokens, so the zone
                // no longer covers the token area.
                restoreTokenSplitTwoContainerToDefault()
                binding.llTokenTwo.llTokenSplitTwoTokenNumber.root.show()

                val tvTokenLayouts = listOf(
                    binding.llTokenTwo.llTokenSplitTwoTokenNumber.llTokenOne,
                    binding.llTokenTwo.llTokenSplitTwoTokenNumber.llTokenTwo,
                    binding.llTokenTwo.llTokenSplitTwoTokenNumber.llTokenThree,
                    binding.llTokenTwo.llTokenSplitTwoTokenNumber.llTokenFour
                )

                val readyViews = listOf(
                    binding.llTokenTwo.llTokenSplitTwoTokenNumber.tvReadyOne,
                    binding.llTokenTwo.llTokenSplitTwoTokenNumber.tvReadyTwo,
                    binding.llTokenTwo.llTokenSplitTwoTokenNumber.tvReadyThree,
                    binding.llTokenTwo.llTokenSplitTwoTokenNumber.tvReadyFour,
                )

                val tokenViews = listOf(
                    binding.llTokenTwo.llTokenSplitTwoTokenNumber.tvTokenOne,
                    binding.llTokenTwo.llTokenSplitTwoTokenNumber.tvTokenTwo,
                    binding.llTokenTwo.llTokenSplitTwoTokenNumber.tvTokenThree,
                    binding.llTokenTwo.llTokenSplitTwoTokenNumber.tvTokenFour,
                )

                val titleViews = listOf(
                    binding.llTokenTwo.llTokenSplitTwoTokenNumber.tvTitleOne,
                    binding.llTokenTwo.llTokenSplitTwoTokenNumber.tvTitleTwo,
                    binding.llTokenTwo.llTokenSplitTwoTokenNumber.tvTitleThree,
                    binding.llTokenTwo.llTokenSplitTwoTokenNumber.tvTitleFour,
                )

                val count = it.tokenNumber.size
                showSplitTokens(
                    count,
                    tvTokenLayouts,
                    binding.llTokenTwo.llTokenSplitTwoTokenNumber.root as ConstraintLayout
                )

                it.tokenNumber.forEachIndexed { index, token ->
                    tokenViews[index].text = token.tokenNumber
                    titleViews[index].text = title
                    readyViews[index].text = subTitle
                }

                // Sizes here are 40sp for one token and 30sp for any other count, for both title
                // and subtitle.
                it.tokenNumber.forEachIndexed { index, _ ->
                    titleViews[index].setTextSize(
                        TypedValue.COMPLEX_UNIT_SP, when (it.tokenNumber.size) {
                            1 -> 40f
                            2 -> 30f
                            3 -> 30f
                            else -> 30f
                        }
                    )
                    readyViews[index].setTextSize(
                        TypedValue.COMPLEX_UNIT_SP, when (it.tokenNumber.size) {
                            1 -> 40f
                            2 -> 30f
                            3 -> 30f
                            else -> 30f
                        }
                    )
                }

                if (it.orderMusic) {
                    playOrderMusic()
                }
            } else {
                // With no tokens the token area is hidden and the zone takes its place; no sound
                // plays in this branch.
                binding.llTokenTwo.llTokenSplitTwoTokenNumber.root.hide()
                expandTokenSplitTwoContainerToFullScreen()
            }
        }
    }

    /**
     * Vertical counterpart of setSpitTwo in llTokenVerticalTwo: the zone sits above the guideline
     * and the token area below it. The isUpdate rule and the empty-token behaviour are the same;
     * with no tokens the container is expanded over the whole vertical split.
     */
    private fun setSpitVerticalTwo(isUpdate: Boolean = false) {
        tokenData?.let {
            val title = it.title.trim()
            val subTitle = it.subTitle.trim()

            binding.llTokenVerticalTwo.root.show()

            if (!isUpdate) {
                showConfigureZoneSplitVerticalTwoView(it.configureZones)
            } else {
                refreshConfigureZoneSplitVerticalTwoView(it.configureZones)
            }

            if (it.tokenNumber.isNotEmpty()) {
                // Re-anchors the zone above the guideline before the slots are shown, reversing an
                // earlier full-screen expand.
                restoreTokenSplitVerticalTwoContainerToDefault()
                binding.llTokenVerticalTwo.llTokenSplitTwoTokenNumber.root.show()

                val tvTokenLayouts = listOf(
                    binding.llTokenVerticalTwo.llTokenSplitTwoTokenNumber.llTokenOne,
                    binding.llTokenVerticalTwo.llTokenSplitTwoTokenNumber.llTokenTwo,
                    binding.llTokenVerticalTwo.llTokenSplitTwoTokenNumber.llTokenThree,
                    binding.llTokenVerticalTwo.llTokenSplitTwoTokenNumber.llTokenFour
                )

                val readyViews = listOf(
                    binding.llTokenVerticalTwo.llTokenSplitTwoTokenNumber.tvReadyOne,
                    binding.llTokenVerticalTwo.llTokenSplitTwoTokenNumber.tvReadyTwo,
                    binding.llTokenVerticalTwo.llTokenSplitTwoTokenNumber.tvReadyThree,
                    binding.llTokenVerticalTwo.llTokenSplitTwoTokenNumber.tvReadyFour,
                )

                val tokenViews = listOf(
                    binding.llTokenVerticalTwo.llTokenSplitTwoTokenNumber.tvTokenOne,
                    binding.llTokenVerticalTwo.llTokenSplitTwoTokenNumber.tvTokenTwo,
                    binding.llTokenVerticalTwo.llTokenSplitTwoTokenNumber.tvTokenThree,
                    binding.llTokenVerticalTwo.llTokenSplitTwoTokenNumber.tvTokenFour,
                )

                val titleViews = listOf(
                    binding.llTokenVerticalTwo.llTokenSplitTwoTokenNumber.tvTitleOne,
                    binding.llTokenVerticalTwo.llTokenSplitTwoTokenNumber.tvTitleTwo,
                    binding.llTokenVerticalTwo.llTokenSplitTwoTokenNumber.tvTitleThree,
                    binding.llTokenVerticalTwo.llTokenSplitTwoTokenNumber.tvTitleFour,
                )

                val count = it.tokenNumber.size
                showSplitTokens(
                    count,
                    tvTokenLayouts,
                    binding.llTokenVerticalTwo.llTokenSplitTwoTokenNumber.root as ConstraintLayout
                )

                it.tokenNumber.forEachIndexed { index, token ->
                    tokenViews[index].text = token.tokenNumber
                    titleViews[index].text = title
                    readyViews[index].text = subTitle
                }

                // Same sizes as the horizontal 2Split: 40sp for one token, 30sp otherwise.
                it.tokenNumber.forEachIndexed { index, _ ->
                    titleViews[index].setTextSize(
                        TypedValue.COMPLEX_UNIT_SP, when (it.tokenNumber.size) {
                            1 -> 40f
                            2 -> 30f
                            3 -> 30f
                            else -> 30f
                        }
                    )
                    readyViews[index].setTextSize(
                        TypedValue.COMPLEX_UNIT_SP, when (it.tokenNumber.size) {
                            1 -> 40f
                            2 -> 30f
                            3 -> 30f
                            else -> 30f
                        }
                    )
                }

                if (it.orderMusic) {
                    playOrderMusic()
                }

            } else {
                binding.llTokenVerticalTwo.llTokenSplitTwoTokenNumber.root.hide()
                expandTokenSplitVerticalTwoContainerToFullScreen()
            }
        }
    }

    /**
     * Anchors tokenSplitTwoContainer between the parent's start and the guideline's start at full
     * height, so it takes the left part and leaves the right for tokens. The findViewById check
     * means nothing changes if the container id is not in this split. clone copies the layout's
     * current constraints, so only the four anchors named here change when applyTo writes the set
     * back.
     */
    private fun restoreTokenSplitTwoContainerToDefault() {
        binding.llTokenTwo.root.findViewById<ViewGroup>(R.id.tokenSplitTwoContainer)?.let {
            val layout = binding.llTokenTwo.root as ConstraintLayout
            val constraintSet = ConstraintSet()
            constraintSet.clone(layout)

            constraintSet.connect(R.id.tokenSplitTwoContainer, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            constraintSet.connect(R.id.tokenSplitTwoContainer, ConstraintSet.END, R.id.guideLine, ConstraintSet.START)
            constraintSet.connect(R.id.tokenSplitTwoContainer, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            constraintSet.connect(R.id.tokenSplitTwoContainer, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)

            constraintSet.applyTo(layout)
        }
    }

    /**
     * Puts the container back above the guideline, across the whole width.
     */
    private fun restoreTokenSplitVerticalTwoContainerToDefault() {
        binding.llTokenVerticalTwo.root.findViewById<ViewGroup>(R.id.tokenSplitVerticalTwoContainer)
            ?.let {
                val layout = binding.llTokenVerticalTwo.root as ConstraintLayout
                val constraintSet = ConstraintSet()
                // Cloning first keeps every other child's constraints; applyTo at the end writes
                // the whole set back.
                constraintSet.clone(layout)

                constraintSet.connect(
                    R.id.tokenSplitVerticalTwoContainer,
                    ConstraintSet.START,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.START
                )
                constraintSet.connect(R.id.tokenSplitVerticalTwoContainer, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                constraintSet.connect(R.id.tokenSplitVerticalTwoContainer, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                constraintSet.connect(
                    R.id.tokenSplitVerticalTwoContainer,
                    ConstraintSet.BOTTOM,
                    R.id.guideLine,
                    ConstraintSet.TOP
                )

                constraintSet.applyTo(layout)
            }
    }

    /**
     * Pins all four sides of tokenSplitTwoContainer to the parent so it covers the split; used
     * when there are no tokens. This replaces the guideline anchor from
     * restoreTokenSplitTwoContainerToDefault, which in turn reverses it.
     */
    private fun expandTokenSplitTwoContainerToFullScreen() {
        binding.llTokenTwo.root.findViewById<ViewGroup>(R.id.tokenSplitTwoContainer)?.let {
            val layout = binding.llTokenTwo.root as ConstraintLayout
            val constraintSet = ConstraintSet()
            constraintSet.clone(layout)

            constraintSet.connect(R.id.tokenSplitTwoContainer, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            constraintSet.connect(R.id.tokenSplitTwoContainer, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
            constraintSet.connect(R.id.tokenSplitTwoContainer, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            constraintSet.connect(R.id.tokenSplitTwoContainer, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)

            constraintSet.applyTo(layout)
        }
    }

    /**
     * Same full-parent anchoring for the vertical split's container; its bottom no longer stops at
     * the guideline.
     */
    private fun expandTokenSplitVerticalTwoContainerToFullScreen() {
        binding.llTokenVerticalTwo.root.findViewById<ViewGroup>(R.id.tokenSplitVerticalTwoContainer)?.let {
            val layout = binding.llTokenVerticalTwo.root as ConstraintLayout
            val constraintSet = ConstraintSet()
            constraintSet.clone(layout)

            constraintSet.connect(R.id.tokenSplitVerticalTwoContainer, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            constraintSet.connect(R.id.tokenSplitVerticalTwoContainer, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
            constraintSet.connect(R.id.tokenSplitVerticalTwoContainer, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            constraintSet.connect(R.id.tokenSplitVerticalTwoContainer, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)

            constraintSet.applyTo(layout)
        }
    }

    /**
     * Draws the layout stored as 4Split in llTokenThree, with the zone left of the guideline and
     * the tokens right of it. The flow matches setSpitTwo; only the views, the font sizes and the
     * container id differ.
     */
    private fun setSpitThree(isUpdate: Boolean = false) {
        tokenData?.let {
            val title = it.title.trim()
            val subTitle = it.subTitle.trim()
            binding.llTokenThree.root.show()

            if (!isUpdate) {
                showConfigureZoneSplitThreeView(it.configureZones)
            } else {
                refreshConfigureZoneSplitThreeView(it.configureZones)
            }

            if (it.tokenNumber.isNotEmpty()) {
                restoreTokenSplitThreeContainerToDefault()
                binding.llTokenThree.llTokenSplitThreeTokenNumber.root.show()

                val tvTokenLayouts = listOf(
                    binding.llTokenThree.llTokenSplitThreeTokenNumber.llTokenOne,
                    binding.llTokenThree.llTokenSplitThreeTokenNumber.llTokenTwo,
                    binding.llTokenThree.llTokenSplitThreeTokenNumber.llTokenThree,
                    binding.llTokenThree.llTokenSplitThreeTokenNumber.llTokenFour
                )

                val tokenViews = listOf(
                    binding.llTokenThree.llTokenSplitThreeTokenNumber.tvTokenOne,
                    binding.llTokenThree.llTokenSplitThreeTokenNumber.tvTokenTwo,
                    binding.llTokenThree.llTokenSplitThreeTokenNumber.tvTokenThree,
                    binding.llTokenThree.llTokenSplitThreeTokenNumber.tvTokenFour,
                )

                val titleViews = listOf(
                    binding.llTokenThree.llTokenSplitThreeTokenNumber.tvTitleOne,
                    binding.llTokenThree.llTokenSplitThreeTokenNumber.tvTitleTwo,
                    binding.llTokenThree.llTokenSplitThreeTokenNumber.tvTitleThree,
                    binding.llTokenThree.llTokenSplitThreeTokenNumber.tvTitleFour,
                )

                val readyViews = listOf(
                    binding.llTokenThree.llTokenSplitThreeTokenNumber.tvReadyOne,
                    binding.llTokenThree.llTokenSplitThreeTokenNumber.tvReadyTwo,
                    binding.llTokenThree.llTokenSplitThreeTokenNumber.tvReadyThree,
                    binding.llTokenThree.llTokenSplitThreeTokenNumber.tvReadyFour,
                )

                val count = it.tokenNumber.size
                showSplitTokens(
                    count,
                    tvTokenLayouts,
                    binding.llTokenThree.llTokenSplitThreeTokenNumber.root as ConstraintLayout
                )

                it.tokenNumber.forEachIndexed { index, token ->
                    tokenViews[index].text = token.tokenNumber
                    titleViews[index].text = title
                    readyViews[index].text = subTitle
                }

                // Sizes: one token 35sp, two 30sp, three or four 25sp, for both title and
                // subtitle.
                it.tokenNumber.forEachIndexed { index, _ ->
                    titleViews[index].setTextSize(
                        TypedValue.COMPLEX_UNIT_SP, when (it.tokenNumber.size) {
                            1 -> 35f
                            2 -> 30f
                            3 -> 25f
                            else -> 25f
                        }
                    )
                    readyViews[index].setTextSize(
                        TypedValue.COMPLEX_UNIT_SP, when (it.tokenNumber.size) {
                            1 -> 35f
                            2 -> 30f
                            3 -> 25f
                            else -> 25f
                        }
                    )
                }

                if (it.orderMusic) {
                    playOrderMusic()
                }

            } else {
                // No tokens: the token area hides and the zone container fills the split.
                binding.llTokenThree.llTokenSplitThreeTokenNumber.root.hide()
                expandTokenSplitThreeContainerToFullScreen()
            }
        }
    }

    /**
     * Zone container from the parent's start to the guideline's start at full height, leaving the
     * right side for tokens.
     */
    private fun restoreTokenSplitThreeContainerToDefault() {
        binding.llTokenThree.root.findViewById<ViewGroup>(R.id.tokenSplitThreeContainer)?.let {
            val layout = binding.llTokenThree.root as ConstraintLayout
            val constraintSet = ConstraintSet()
            constraintSet.clone(layout)

            constraintSet.connect(R.id.tokenSplitThreeContainer, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            constraintSet.connect(R.id.tokenSplitThreeContainer, ConstraintSet.END, R.id.guideLine, ConstraintSet.START)
            constraintSet.connect(R.id.tokenSplitThreeContainer, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            constraintSet.connect(R.id.tokenSplitThreeContainer, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)

            constraintSet.applyTo(layout)
        }
    }

    /**
     * Container pinned to all four parent edges, covering the token side too.
     */
    private fun expandTokenSplitThreeContainerToFullScreen() {
        binding.llTokenThree.root.findViewById<ViewGroup>(R.id.tokenSplitThreeContainer)?.let {
            val layout = binding.llTokenThree.root as ConstraintLayout
            val constraintSet = ConstraintSet()
            constraintSet.clone(layout)

            constraintSet.connect(R.id.tokenSplitThreeContainer, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            constraintSet.connect(R.id.tokenSplitThreeContainer, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
            constraintSet.connect(R.id.tokenSplitThreeContainer, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            constraintSet.connect(R.id.tokenSplitThreeContainer, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)

            constraintSet.applyTo(layout)
        }
    }

    /**
     * Draws the layout stored as 5Split in llTokenFour. Here the zone sits right of the guideline,
     * so the default anchoring is mirrored; everything else follows setSpitThree, including the
     * font sizes.
     */
    private fun setSpitFour(isUpdate: Boolean = false) {
        tokenData?.let {
            val title = it.title.trim()
            val subTitle = it.subTitle.trim()
            binding.llTokenFour.root.show()

            if (!isUpdate) {
                showConfigureZoneSplitFourView(it.configureZones)
            } else {
                refreshConfigureZoneSplitFourView(it.configureZones)
            }

            if (it.tokenNumber.isNotEmpty()) {
                restoreTokenSplitFourContainerToDefault()
                binding.llTokenFour.llTokenSplitFourTokenNumber.root.show()

                val tvTokenLayouts = listOf(
                    binding.llTokenFour.llTokenSplitFourTokenNumber.llTokenOne,
                    binding.llTokenFour.llTokenSplitFourTokenNumber.llTokenTwo,
                    binding.llTokenFour.llTokenSplitFourTokenNumber.llTokenThree,
                    binding.llTokenFour.llTokenSplitFourTokenNumber.llTokenFour
                )

                val tokenViews = listOf(
                    binding.llTokenFour.llTokenSplitFourTokenNumber.tvTokenOne,
                    binding.llTokenFour.llTokenSplitFourTokenNumber.tvTokenTwo,
                    binding.llTokenFour.llTokenSplitFourTokenNumber.tvTokenThree,
                    binding.llTokenFour.llTokenSplitFourTokenNumber.tvTokenFour,
                )

                val titleViews = listOf(
                    binding.llTokenFour.llTokenSplitFourTokenNumber.tvTitleOne,
                    binding.llTokenFour.llTokenSplitFourTokenNumber.tvTitleTwo,
                    binding.llTokenFour.llTokenSplitFourTokenNumber.tvTitleThree,
                    binding.llTokenFour.llTokenSplitFourTokenNumber.tvTitleFour,
                )

                val readyViews = listOf(
                    binding.llTokenFour.llTokenSplitFourTokenNumber.tvReadyOne,
                    binding.llTokenFour.llTokenSplitFourTokenNumber.tvReadyTwo,
                    binding.llTokenFour.llTokenSplitFourTokenNumber.tvReadyThree,
                    binding.llTokenFour.llTokenSplitFourTokenNumber.tvReadyFour,
                )

                val count = it.tokenNumber.size
                showSplitTokens(
                    count,
                    tvTokenLayouts,
                    binding.llTokenFour.llTokenSplitFourTokenNumber.root as ConstraintLayout
                )

                it.tokenNumber.forEachIndexed { index, token ->
                    tokenViews[index].text = token.tokenNumber
                    titleViews[index].text = title
                    readyViews[index].text = subTitle
                }

                it.tokenNumber.forEachIndexed { index, _ ->
                    titleViews[index].setTextSize(
                        TypedValue.COMPLEX_UNIT_SP, when (it.tokenNumber.size) {
                            1 -> 35f
                            2 -> 30f
                            3 -> 25f
                            else -> 25f
                        }
                    )
                    readyViews[index].setTextSize(
                        TypedValue.COMPLEX_UNIT_SP, when (it.tokenNumber.size) {
                            1 -> 35f
                            2 -> 30f
                            3 -> 25f
                            else -> 25f
                        }
                    )
                }

                if (it.orderMusic) {
                    playOrderMusic()
                }

            } else {
                binding.llTokenFour.llTokenSplitFourTokenNumber.root.hide()
                expandTokenSplitFourContainerToFullScreen()
            }
        }
    }

    /**
     * Mirrored anchoring: container start on the guideline's end and end on the parent, so the
     * zone takes the right side and the tokens the left.
     */
    private fun restoreTokenSplitFourContainerToDefault() {
        binding.llTokenFour.root.findViewById<ViewGroup>(R.id.tokenSplitFourContainer)?.let {
            val layout = binding.llTokenFour.root as ConstraintLayout
            val constraintSet = ConstraintSet()
            constraintSet.clone(layout)

            constraintSet.connect(R.id.tokenSplitFourContainer, ConstraintSet.START, R.id.guideLine, ConstraintSet.END)
            constraintSet.connect(R.id.tokenSplitFourContainer, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
            constraintSet.connect(R.id.tokenSplitFourContainer, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            constraintSet.connect(R.id.tokenSplitFourContainer, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)

            constraintSet.applyTo(layout)
        }
    }

    /**
     * Full-parent anchoring for the 5Split container, replacing the guideline anchor set by
     * restoreTokenSplitFourContainerToDefault.
     */
    private fun expandTokenSplitFourContainerToFullScreen() {
        binding.llTokenFour.root.findViewById<ViewGroup>(R.id.tokenSplitFourContainer)?.let {
            val layout = binding.llTokenFour.root as ConstraintLayout
            val constraintSet = ConstraintSet()
            constraintSet.clone(layout)

            constraintSet.connect(R.id.tokenSplitFourContainer, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            constraintSet.connect(R.id.tokenSplitFourContainer, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
            constraintSet.connect(R.id.tokenSplitFourContainer, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            constraintSet.connect(R.id.tokenSplitFourContainer, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)

            constraintSet.applyTo(layout)
        }
    }

    /**
     * Where the zone sits relative to the guideline, which decides how restoreGuidelineLayout
     * splits the area between the zone container and the token area.
     */
    private enum class TokenSplitGuidelineLayout {
        /**
         * Zone left, tokens right; passed by the 2Split and 4Split zone builders.
         */
        HorizontalLeftContent,
        /**
         * Zone right, tokens left; passed by the 5Split zone builder.
         */
        HorizontalRightContent,
        /**
         * Zone above, tokens below; passed by the vertical 2Split zone builder.
         */
        VerticalTopContent
    }

    /**
     * Decides whether a file-based zone is shown and returns the bare file name to load. A null or
     * empty filePath hides the container and the guideline, lets the token area fill the parent
     * and returns null, which callers turn into an early return so no child fragment is replaced.
     * Otherwise both views show, the split is rebuilt around the guideline and the last path
     * segment is returned, so a/b/promo.png gives promo.png.
     */
    private fun zoneFileName(
        filePath: String?,
        parentLayout: ConstraintLayout,
        containerView: Int,
        tokenNumberView: Int,
        guideLine: Int,
        layout: TokenSplitGuidelineLayout
    ): String? {
        if (filePath.isNullOrEmpty()) {
            parentLayout.findViewById<View>(containerView)?.hide()
            parentLayout.findViewById<View>(guideLine)?.hide()
            // Re-anchors the token area to the parent edges so it fills the space the hidden zone
            // leaves.
            removeGuidelineFromLayout(parentLayout, tokenNumberView, layout)
            return null
        }
        parentLayout.findViewById<View>(containerView)?.show()
        parentLayout.findViewById<View>(guideLine)?.show()
        restoreGuidelineLayout(parentLayout, containerView, tokenNumberView, guideLine, layout)
        // File(...).name keeps only the part after the last separator; the path is not checked for
        // existence here.
        return filePath.let(::File).name
    }

    /**
     * Anchors the token area to all four parent edges. Every enum value makes the same four
     * connections, only in a different order, so the result is the same for each.
     */
    private fun removeGuidelineFromLayout(
        parentLayout: ConstraintLayout,
        tokenNumberView: Int,
        layout: TokenSplitGuidelineLayout
    ) {
        val constraintSet = ConstraintSet()
        constraintSet.clone(parentLayout)

        when (layout) {
            TokenSplitGuidelineLayout.HorizontalLeftContent, TokenSplitGuidelineLayout.HorizontalRightContent -> {
                constraintSet.connect(
                    tokenNumberView,
                    ConstraintSet.START,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.START
                )
                constraintSet.connect(
                    tokenNumberView,
                    ConstraintSet.END,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.END
                )
                constraintSet.connect(
                    tokenNumberView,
                    ConstraintSet.TOP,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.TOP
                )
                constraintSet.connect(
                    tokenNumberView,
                    ConstraintSet.BOTTOM,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.BOTTOM
                )
            }
            TokenSplitGuidelineLayout.VerticalTopContent -> {
                constraintSet.connect(
                    tokenNumberView,
                    ConstraintSet.TOP,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.TOP
                )
                constraintSet.connect(
                    tokenNumberView,
                    ConstraintSet.BOTTOM,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.BOTTOM
                )
                constraintSet.connect(
                    tokenNumberView,
                    ConstraintSet.START,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.START
                )
                constraintSet.connect(
                    tokenNumberView,
                    ConstraintSet.END,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.END
                )
            }
        }

        constraintSet.applyTo(parentLayout)
    }

    /**
     * Splits the area at the guideline: the zone container takes one side and the token area the
     * other, each filling the full size across the split. Both views are reconnected, so this
     * undoes removeGuidelineFromLayout.
     */
    private fun restoreGuidelineLayout(
        parentLayout: ConstraintLayout,
        containerView: Int,
        tokenNumberView: Int,
        guideLine: Int,
        layout: TokenSplitGuidelineLayout
    ) {
        val constraintSet = ConstraintSet()
        constraintSet.clone(parentLayout)

        when (layout) {
            // Zone from the parent's start to the guideline's start; tokens from the guideline's
            // end to the parent's end.
            TokenSplitGuidelineLayout.HorizontalLeftContent -> {
                constraintSet.connect(
                    containerView,
                    ConstraintSet.START,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.START
                )
                constraintSet.connect(
                    containerView,
                    ConstraintSet.END,
                    guideLine,
                    ConstraintSet.START
                )
                constraintSet.connect(
                    containerView,
                    ConstraintSet.TOP,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.TOP
                )
                constraintSet.connect(
                    containerView,
                    ConstraintSet.BOTTOM,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.BOTTOM
                )

                constraintSet.connect(
                    tokenNumberView,
                    ConstraintSet.START,
                    guideLine,
                    ConstraintSet.END
                )
                constraintSet.connect(
                    tokenNumberView,
                    ConstraintSet.END,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.END
                )
                constraintSet.connect(
                    tokenNumberView,
                    ConstraintSet.TOP,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.TOP
                )
                constraintSet.connect(
                    tokenNumberView,
                    ConstraintSet.BOTTOM,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.BOTTOM
                )
            }
            // Mirror image: zone right of the guideline, tokens left of it.
            TokenSplitGuidelineLayout.HorizontalRightContent -> {
                constraintSet.connect(
                    containerView,
                    ConstraintSet.START,
                    guideLine,
                    ConstraintSet.END
                )
                constraintSet.connect(
                    containerView,
                    ConstraintSet.END,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.END
                )
                constraintSet.connect(
                    containerView,
                    ConstraintSet.TOP,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.TOP
                )
                constraintSet.connect(
                    containerView,
                    ConstraintSet.BOTTOM,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.BOTTOM
                )

                constraintSet.connect(
                    tokenNumberView,
                    ConstraintSet.START,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.START
                )
                constraintSet.connect(
                    tokenNumberView,
                    ConstraintSet.END,
                    guideLine,
                    ConstraintSet.START
                )
                constraintSet.connect(
                    tokenNumberView,
                    ConstraintSet.TOP,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.TOP
                )
                constraintSet.connect(
                    tokenNumberView,
                    ConstraintSet.BOTTOM,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.BOTTOM
                )
            }
            // Zone from the parent's top to the guideline's top, tokens from the guideline's
            // bottom to the parent's bottom, both full width.
            TokenSplitGuidelineLayout.VerticalTopContent -> {
                constraintSet.connect(
                    containerView,
                    ConstraintSet.TOP,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.TOP
                )
                constraintSet.connect(
                    containerView,
                    ConstraintSet.BOTTOM,
                    guideLine,
                    ConstraintSet.TOP
                )
                constraintSet.connect(
                    containerView,
                    ConstraintSet.START,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.START
                )
                constraintSet.connect(
                    containerView,
                    ConstraintSet.END,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.END
                )

                constraintSet.connect(
                    tokenNumberView,
                    ConstraintSet.TOP,
                    guideLine,
                    ConstraintSet.BOTTOM
                )
                constraintSet.connect(
                    tokenNumberView,
                    ConstraintSet.BOTTOM,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.BOTTOM
                )
                constraintSet.connect(
                    tokenNumberView,
                    ConstraintSet.START,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.START
                )
                constraintSet.connect(
                    tokenNumberView,
                    ConstraintSet.END,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.END
                )
            }
        }

        constraintSet.applyTo(parentLayout)
    }

    /**
     * Builds the zone of the horizontal 2Split as a child fragment in tokenSplitTwoContainer,
     * picked by contentType compared in lower case, so Image and IMAGE both match image. Unlisted
     * types add nothing. Slideshow and largetext skip zoneFileName, so the container and guideline
     * keep their present visibility and anchors.
     */
    private fun showConfigureZoneSplitTwoView(zone: ConfigureZones) {
        val parentLayout = binding.llTokenTwo.root as ConstraintLayout

        when (zone.contentType.lowercase()) {
            "slideshow" -> {
                // Slideshow files are looked up per zone: zone number 2 reads folder Zone2 and
                // file Zone2.json, and the images come from the same folder.
                val zoneNumber = zone.zoneNumber
                val slideShowData = AppHelper.readTokenSlideShowJson(
                    requireContext(),
                    "Zone$zoneNumber",
                    "Zone$zoneNumber.json"
                )

                val images = AppHelper.getTokenSlideShowImages(requireContext(), "Zone$zoneNumber")

                // commitAllowingStateLoss lets the swap run even after the fragment's state has
                // been saved, at the price of the change being lost if that state is restored
                // later.
                childFragmentManager.beginTransaction()
                    .replace(
                        R.id.tokenSplitTwoContainer,
                        SlideShowFragment.newInstance(images, slideShowData, true)
                    )
                    .commitAllowingStateLoss()
            }
            "image" -> {
                // A null name means the zone has no file; the return leaves the current child
                // fragment in place, after zoneFileName has hidden the zone.
                val fileName = zoneFileName(
                    zone.filePath,
                    parentLayout,
                    R.id.tokenSplitTwoContainer,
                    R.id.llTokenSplitTwoTokenNumber,
                    R.id.guideLine,
                    TokenSplitGuidelineLayout.HorizontalLeftContent
                ) ?: return
                val imageURL = AppHelper.getTokenImage(
                    requireContext(),
                    fileName
                )
                // When no image is found for the name, nothing is replaced.
                imageURL?.let {
                    childFragmentManager.beginTransaction()
                        .replace(R.id.tokenSplitTwoContainer, SingleImageFragment.newInstance(it))
                        .commitAllowingStateLoss()
                }
            }
            "video" -> {
                val fileNameFull = zoneFileName(
                    zone.filePath,
                    parentLayout,
                    R.id.tokenSplitTwoContainer,
                    R.id.llTokenSplitTwoTokenNumber,
                    R.id.guideLine,
                    TokenSplitGuidelineLayout.HorizontalLeftContent
                ) ?: return
                // Replaces the extension with mp4: clip.mov becomes clip.mp4 and a.b.mov becomes
                // a.b.mp4, while a name with no dot, such as clip, stays whole and becomes
                // clip.mp4.
                val fileName = fileNameFull.substringBeforeLast(".", fileNameFull)

                val videoURL = AppHelper.getTokenVideo(
                    requireContext(),
                    "$fileName.mp4"
                )
                videoURL?.let {
                    childFragmentManager.beginTransaction().replace(
                        R.id.tokenSplitTwoContainer,
                        VideoPlayerFragment.newInstance(it)
                    ).commitAllowingStateLoss()
                }
            }
            "largetext" -> showTokenLargeTextZone(zone, R.id.tokenSplitTwoContainer)
        }
    }

    /**
     * Update path for the horizontal 2Split: only largetext zones are re-read; other types keep
     * their existing child fragment untouched.
     */
    private fun refreshConfigureZoneSplitTwoView(zone: ConfigureZones) {
        when (zone.contentType.lowercase()) {
            "largetext" -> refreshTokenLargeTextZone(zone, R.id.tokenSplitTwoContainer)
        }
    }

    /**
     * Same update rule for the vertical 2Split container.
     */
    private fun refreshConfigureZoneSplitVerticalTwoView(zone: ConfigureZones) {
        when (zone.contentType.lowercase()) {
            "largetext" -> refreshTokenLargeTextZone(zone, R.id.tokenSplitVerticalTwoContainer)
        }
    }

    /**
     * Same update rule for the 4Split container.
     */
    private fun refreshConfigureZoneSplitThreeView(zone: ConfigureZones) {
        when (zone.contentType.lowercase()) {
            "largetext" -> refreshTokenLargeTextZone(zone, R.id.tokenSplitThreeContainer)
        }
    }

    /**
     * Same update rule for the 5Split container.
     */
    private fun refreshConfigureZoneSplitFourView(zone: ConfigureZones) {
        when (zone.contentType.lowercase()) {
            "largetext" -> refreshTokenLargeTextZone(zone, R.id.tokenSplitFourContainer)
        }
    }

    // Falls back to the default large text file when the zone has none
    private fun readTokenLargeTextForZone(zone: ConfigureZones): LargeTextData? {
        // Zone 3, for example, looks for Zone3.json in folder Zone3 first.
        val zoneNumber = zone.zoneNumber
        return AppHelper.readTokenLargeTextJson(
            requireContext(),
            "Zone$zoneNumber",
            "Zone$zoneNumber.json"
        ) ?: AppHelper.readTokenLargeTextJson(requireContext())
    }

    /**
     * Replaces the container with a new LargeTextFragment on every call, even when both reads give
     * null, so in that case the fragment receives null data.
     */
    private fun showTokenLargeTextZone(zone: ConfigureZones, containerId: Int) {
        val largeTextData = readTokenLargeTextForZone(zone)
        childFragmentManager.beginTransaction()
            .replace(containerId, LargeTextFragment.newInstance(largeTextData))
            .commitAllowingStateLoss()
    }

    /**
     * Update path that avoids recreating the fragment: when the container already holds a
     * LargeTextFragment, it gets the new data in place; otherwise a new one replaces whatever is
     * there. If neither the zone file nor the default file gives data, it returns and leaves the
     * container unchanged.
     */
    private fun refreshTokenLargeTextZone(zone: ConfigureZones, containerId: Int) {
        val largeTextData = readTokenLargeTextForZone(zone) ?: return
        // findFragmentById returns the child currently attached to this container id, or null when
        // there is none.
        val existing = childFragmentManager.findFragmentById(containerId)
        if (existing is LargeTextFragment) {
            existing.updateLargeTextData(largeTextData)
        } else {
            childFragmentManager.beginTransaction()
                .replace(containerId, LargeTextFragment.newInstance(largeTextData))
                .commitAllowingStateLoss()
        }
    }

    /**
     * Vertical 2Split zone, above the guideline with the tokens below it. Slideshow, image, video
     * and largetext are handled; other types leave the container as it is.
     */
    private fun showConfigureZoneSplitVerticalTwoView(zone: ConfigureZones) {
        val parentLayout = binding.llTokenVerticalTwo.root as ConstraintLayout

        when (zone.contentType.lowercase()) {
            "slideshow" -> {
                val zoneNumber = zone.zoneNumber
                val slideShowData = AppHelper.readTokenSlideShowJson(
                    requireContext(),
                    "Zone$zoneNumber",
                    "Zone$zoneNumber.json"
                )

                val images = AppHelper.getTokenSlideShowImages(requireContext(), "Zone$zoneNumber")

                childFragmentManager.beginTransaction()
                    .replace(
                        R.id.tokenSplitVerticalTwoContainer,
                        SlideShowFragment.newInstance(images, slideShowData, true)
                    )
                    .commitAllowingStateLoss()
            }
            "image" -> {
                // VerticalTopContent means a present file puts the zone above the guideline and
                // the token area below; a missing file lets the tokens fill the whole split.
                val fileName = zoneFileName(
                    zone.filePath,
                    parentLayout,
                    R.id.tokenSplitVerticalTwoContainer,
                    R.id.llTokenSplitTwoTokenNumber,
                    R.id.guideLine,
                    TokenSplitGuidelineLayout.VerticalTopContent
                ) ?: return
                val imageURL = AppHelper.getTokenImage(
                    requireContext(),
                    fileName
                )
                imageURL?.let {
                    childFragmentManager.beginTransaction().replace(
                        R.id.tokenSplitVerticalTwoContainer,
                        SingleImageFragment.newInstance(it)
                    )
                        .commitAllowingStateLoss()
                }
            }
            "video" -> {
                val fileNameFull = zoneFileName(
                    zone.filePath,
                    parentLayout,
                    R.id.tokenSplitVerticalTwoContainer,
                    R.id.llTokenSplitTwoTokenNumber,
                    R.id.guideLine,
                    TokenSplitGuidelineLayout.VerticalTopContent
                ) ?: return
                // Same extension swap as the horizontal 2Split: the name before the last dot plus
                // .mp4.
                val fileName = fileNameFull.substringBeforeLast(".", fileNameFull)
                val videoURL = AppHelper.getTokenVideo(
                    requireContext(),
                    "$fileName.mp4"
                )
                videoURL?.let {
                    childFragmentManager.beginTransaction().replace(
                        R.id.tokenSplitVerticalTwoContainer,
                        VideoPlayerFragment.newInstance(it)
                    ).commitAllowingStateLoss()
                }
            }
            "largetext" -> showTokenLargeTextZone(zone, R.id.tokenSplitVerticalTwoContainer)
        }
    }

    /**
     * Zone for the layout stored as "4Split", left of the guideline. It handles slideshow, image,
     * video and largetext.
     */
    private fun showConfigureZoneSplitThreeView(zone: ConfigureZones) {
        val parentLayout = binding.llTokenThree.root as ConstraintLayout

        when (zone.contentType.lowercase()) {
            "slideshow" -> {
                val zoneNumber = zone.zoneNumber
                val slideShowData = AppHelper.readTokenSlideShowJson(
                    requireContext(),
                    "Zone$zoneNumber",
                    "Zone$zoneNumber.json"
                )

                val images = AppHelper.getTokenSlideShowImages(requireContext(), "Zone$zoneNumber")

                childFragmentManager.beginTransaction()
                    .replace(
                        R.id.tokenSplitThreeContainer,
                        SlideShowFragment.newInstance(images, slideShowData, true)
                    )
                    .commitAllowingStateLoss()
            }
            "image" -> {
                // HorizontalLeftContent puts the zone left of the guideline and
                // llTokenSplitThreeTokenNumber right of it.
                val fileName = zoneFileName(
                    zone.filePath,
                    parentLayout,
                    R.id.tokenSplitThreeContainer,
                    R.id.llTokenSplitThreeTokenNumber,
                    R.id.guideLine,
                    TokenSplitGuidelineLayout.HorizontalLeftContent
                ) ?: return
                val imageURL = AppHelper.getTokenImage(
                    requireContext(),
                    fileName
                )
                imageURL?.let {
                    childFragmentManager.beginTransaction().replace(
                        R.id.tokenSplitThreeContainer,
                        SingleImageFragment.newInstance(it)
                    ).commitAllowingStateLoss()
                }
            }
            "video" -> {
                val fileNameFull = zoneFileName(
                    zone.filePath,
                    parentLayout,
                    R.id.tokenSplitThreeContainer,
                    R.id.llTokenSplitThreeTokenNumber,
                    R.id.guideLine,
                    TokenSplitGuidelineLayout.HorizontalLeftContent
                ) ?: return
                val fileName = fileNameFull.substringBeforeLast(".", fileNameFull)

                val videoURL = AppHelper.getTokenVideo(
                    requireContext(),
                    "$fileName.mp4"
                )
                videoURL?.let {
                    childFragmentManager.beginTransaction().replace(
                        R.id.tokenSplitThreeContainer,
                        VideoPlayerFragment.newInstance(it)
                    ).commitAllowingStateLoss()
                }
            }
            "largetext" -> showTokenLargeTextZone(zone, R.id.tokenSplitThreeContainer)
        }
    }

    /**
     * Zone for the layout stored as "5Split", right of the guideline. It handles slideshow, image,
     * video and largetext.
     */
    private fun showConfigureZoneSplitFourView(zone: ConfigureZones) {
        val parentLayout = binding.llTokenFour.root as ConstraintLayout

        when (zone.contentType.lowercase()) {
            "slideshow" -> {
                val zoneNumber = zone.zoneNumber
                val slideShowData = AppHelper.readTokenSlideShowJson(
                    requireContext(),
                    "Zone$zoneNumber",
                    "Zone$zoneNumber.json"
                )

                val images = AppHelper.getTokenSlideShowImages(requireContext(), "Zone$zoneNumber")

                childFragmentManager.beginTransaction()
                    .replace(
                        R.id.tokenSplitFourContainer,
                        SlideShowFragment.newInstance(images, slideShowData, true)
                    )
                    .commitAllowingStateLoss()
            }
            "image" -> {
                // HorizontalRightContent mirrors the split, zone right and tokens left, matching
                // restoreTokenSplitFourContainerToDefault.
                val fileName = zoneFileName(
                    zone.filePath,
                    parentLayout,
                    R.id.tokenSplitFourContainer,
                    R.id.llTokenSplitFourTokenNumber,
                    R.id.guideLine,
                    TokenSplitGuidelineLayout.HorizontalRightContent
                ) ?: return
                val imageURL = AppHelper.getTokenImage(
                    requireContext(),
                    fileName
                )
                imageURL?.let {
                    childFragmentManager.beginTransaction()
                        .replace(R.id.tokenSplitFourContainer, SingleImageFragment.newInstance(it))
                        .commitAllowingStateLoss()
                }
            }
            "video" -> {
                val fileNameFull = zoneFileName(
                    zone.filePath,
                    parentLayout,
                    R.id.tokenSplitFourContainer,
                    R.id.llTokenSplitFourTokenNumber,
                    R.id.guideLine,
                    TokenSplitGuidelineLayout.HorizontalRightContent
                ) ?: return
                val fileName = fileNameFull.substringBeforeLast(".", fileNameFull)
                val videoURL = AppHelper.getTokenVideo(
                    requireContext(),
                    "$fileName.mp4"
                )
                videoURL?.let {
                    childFragmentManager.beginTransaction().replace(
                        R.id.tokenSplitFourContainer,
                        VideoPlayerFragment.newInstance(it)
                    ).commitAllowingStateLoss()
                }
            }
            "largetext" -> showTokenLargeTextZone(zone, R.id.tokenSplitFourContainer)
        }
    }

    /**
     * Lays out the four slot views inside rootLayout for count tokens, using the vGuide and hGuide
     * guidelines from the layout as the column and row borders. Slots are first cleared and
     * hidden, then only the ones needed are made visible and anchored; counts other than 1 to 4
     * leave all of them hidden. Width and height 0 mean match-constraint, so each slot's size
     * comes from its anchors, not its content.
     */
    fun showSplitTokens(
        count: Int,
        tokens: List<ConstraintLayout>,
        rootLayout: ConstraintLayout
    ) {
        val set = ConstraintSet()
        set.clone(rootLayout)

        val vGuide = R.id.vGuide
        val hGuide = R.id.hGuide

        // 모든 토큰 먼저 숨기고 제약 제거
        tokens.forEach {
            it.visibility = View.GONE
            // clear drops every constraint of the slot, so nothing from the previous count, such
            // as a half-width column from a four-token grid, carries over into a one-token layout.
            set.clear(it.id)
            set.constrainWidth(it.id, 0)
            set.constrainHeight(it.id, 0)
        }

        // Example: three tokens put slot 0 top left and slot 1 top right, split at vGuide and
        // above hGuide, and slot 2 across the full width below hGuide.
        when (count) {
            1 -> {
                val token1 = tokens[0]
                token1.visibility = View.VISIBLE

                set.connect(token1.id, TOP, PARENT_ID, TOP)
                set.connect(token1.id, BOTTOM, PARENT_ID, BOTTOM)
                set.connect(token1.id, START, PARENT_ID, START)
                set.connect(token1.id, END, PARENT_ID, END)

                // An 8-pixel margin on every side keeps adjacent slots apart.
                set.setAllMargins(token1.id)
            }

            2 -> {
                val token1 = tokens[0]
                val token2 = tokens[1]
                token1.visibility = View.VISIBLE
                token2.visibility = View.VISIBLE

                // token1 상단
                set.connect(token1.id, TOP, PARENT_ID, TOP)
                set.connect(token1.id, BOTTOM, hGuide, TOP)
                set.connect(token1.id, START, PARENT_ID, START)
                set.connect(token1.id, END, PARENT_ID, END)

                set.setAllMargins(token1.id)

                // token2 하단
                set.connect(token2.id, TOP, hGuide, BOTTOM)
                set.connect(token2.id, BOTTOM, PARENT_ID, BOTTOM)
                set.connect(token2.id, START, PARENT_ID, START)
                set.connect(token2.id, END, PARENT_ID, END)

                set.setAllMargins(token2.id)
            }

            3 -> {
                val token1 = tokens[0]
                val token2 = tokens[1]
                val token3 = tokens[2]
                token1.visibility = View.VISIBLE
                token2.visibility = View.VISIBLE
                token3.visibility = View.VISIBLE

                // token1: 상단 좌측
                set.connect(token1.id, TOP, PARENT_ID, TOP)
                set.connect(token1.id, START, PARENT_ID, START)
                set.connect(token1.id, END, vGuide, START)
                set.connect(token1.id, BOTTOM, hGuide, TOP)

                set.setAllMargins(token1.id)

                // token2: 상단 우측
                set.connect(token2.id, TOP, PARENT_ID, TOP)
                set.connect(token2.id, START, vGuide, END)
                set.connect(token2.id, END, PARENT_ID, END)
                set.connect(token2.id, BOTTOM, hGuide, TOP)

                set.setAllMargins(token2.id)

                // token3: 하단 전체
                set.connect(token3.id, TOP, hGuide, BOTTOM)
                set.connect(token3.id, BOTTOM, PARENT_ID, BOTTOM)
                set.connect(token3.id, START, PARENT_ID, START)
                set.connect(token3.id, END, PARENT_ID, END)

                set.setAllMargins(token3.id)
            }

            // All four slots become visible; the grid puts slots 0 and 1 above hGuide and slots 2
            // and 3 below it, split at vGuide.
            4 -> {
                tokens.forEach { it.visibility = View.VISIBLE }

                // token1: 상단 좌측
                set.connect(tokens[0].id, TOP, PARENT_ID, TOP)
                set.connect(tokens[0].id, START, PARENT_ID, START)
                set.connect(tokens[0].id, END, vGuide, START)
                set.connect(tokens[0].id, BOTTOM, hGuide, TOP)

                set.setAllMargins(tokens[0].id)

                // token2: 상단 우측
                set.connect(tokens[1].id, TOP, PARENT_ID, TOP)
                set.connect(tokens[1].id, END, PARENT_ID, END)
                set.connect(tokens[1].id, START, vGuide, END)
                set.connect(tokens[1].id, BOTTOM, hGuide, TOP)

                set.setAllMargins(tokens[1].id)

                // token3: 하단 좌측
                set.connect(tokens[2].id, BOTTOM, PARENT_ID, BOTTOM)
                set.connect(tokens[2].id, START, PARENT_ID, START)
                set.connect(tokens[2].id, END, vGuide, START)
                set.connect(tokens[2].id, TOP, hGuide, BOTTOM)

                set.setAllMargins(tokens[2].id)

                // token4: 하단 우측
                set.connect(tokens[3].id, BOTTOM, PARENT_ID, BOTTOM)
                set.connect(tokens[3].id, END, PARENT_ID, END)
                set.connect(tokens[3].id, START, vGuide, END)
                set.connect(tokens[3].id, TOP, hGuide, BOTTOM)

                set.setAllMargins(tokens[3].id)
            }
        }

        // Visibility changes above took effect at once, but the new anchors reach the screen only
        // when the set is applied here.
        set.applyTo(rootLayout)
    }

    /**
     * Extension on ConstraintSet, usable inside this fragment, that gives one view the same margin
     * on all four sides, 8 by default.
     */
    fun ConstraintSet.setAllMargins(viewId: Int, margin: Int = 8) {
        setMargin(viewId, TOP, margin)
        setMargin(viewId, BOTTOM, margin)
        setMargin(viewId, START, margin)
        setMargin(viewId, END, margin)
    }

    /**
     * Plays the raw order sound once. Returns when the fragment has no context, because
     * requireContext would throw. Any earlier player is stopped and released first, so sounds
     * never overlap.
     */
    private fun playOrderMusic() {
        if (context == null) return

        // Stop any existing music first
        stopMusic()

        try {
            // MediaPlayer.create gives null when the resource cannot be prepared; the ?. apply
            // below then skips the setup and nothing plays.
            mediaPlayer = MediaPlayer.create(requireContext(), R.raw.order)

            mediaPlayer?.apply {
                isLooping = false
                // Returning true marks the error as handled, so the completion listener is not
                // also called; the player is released here instead.
                setOnErrorListener { _, what, extra ->
                    Log.e(TAG, "MediaPlayer error: what=$what, extra=$extra")
                    stopMusic()
                    true // Handled
                }
                // Releases as soon as the sound ends so the player's resources are not held until
                // the view is destroyed.
                setOnCompletionListener {
                    stopMusic()
                }
                start()
            }
        } catch (e: Exception) {
            Log.e(TAG, "Error creating MediaPlayer", e)
            mediaPlayer = null
        }
    }

    /**
     * Stops and releases the current player if there is one, then clears the field. isPlaying and
     * stop can throw IllegalStateException in some player states, so both sit inside the try; the
     * field is set to null even when they fail, so that player is never reused.
     */
    private fun stopMusic() {
        mediaPlayer?.let {
            try {
                if (it.isPlaying) {
                    it.stop()
                }
                it.release()
            } catch (e: Exception) {
                Log.e(TAG, "Error stopping MediaPlayer", e)
            }
        }
        mediaPlayer = null
    }

    /**
     * The sound stops before the binding is dropped, so it does not outlive the screen; after
     * this, binding reads throw until onCreateView runs again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        stopMusic()
        _binding = null
    }

}
