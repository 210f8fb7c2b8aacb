/*
 * Builds a screen of content zones from one CollageData and shows each zone's content as a child
 * fragment inside a prepared layout. Control runs from newInstance, which stores the data, to
 * onViewCreated, which picks the vertical or horizontal path. That path parses the zone JSON with
 * Gson into ZoneData, hides every layout container, shows the one named by the layout string, and
 * hands the split count to a dispatcher. The dispatcher sorts the zones by number and calls the
 * matching per-layout method. Each per-layout method builds a single child-fragment transaction
 * from createFragmentForZone results and commits it only if something was placed.
 */
package com.elmero.app.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.elmero.app.R
import com.elmero.app.databinding.FragmentCollageBinding
import com.elmero.app.model.CollageData
import com.elmero.app.model.LargeTextData
import com.elmero.app.model.SlideShowData
import com.elmero.app.model.ZoneData
import com.elmero.app.utils.AppHelper
import com.elmero.app.utils.hide
import com.elmero.app.utils.show
import java.io.File

/**
 * Every rendering path reads binding, so rendering can only run between onCreateView and
 * onDestroyView; onViewCreated is the one place that starts it.
 */
class CollageFragment : BaseFragment() {

    /**
     * Nullable backing field for the view binding: it is set in onCreateView and cleared in
     * onDestroyView so the view tree is not held after the view is destroyed.
     */
    private var _binding: FragmentCollageBinding? = null
    /**
     * Non-null accessor used by all view code; it throws NullPointerException if read before
     * onCreateView or after onDestroyView, including through the public hideAllViews.
     */
    private val binding get() = _binding!!

    /**
     * Set only by newInstance as a plain field rather than through the arguments Bundle; if the
     * fragment is created any other way it stays null and onViewCreated renders nothing.
     */
    private var collageData: CollageData? = null

    companion object {
        /**
         * Creates the fragment and assigns collageData directly on the new instance before any
         * lifecycle callback runs, so onViewCreated can read it later.
         */
        fun newInstance(collageData: CollageData): CollageFragment {
            return CollageFragment().apply {
                this.collageData = collageData
            }
        }
    }

    /**
     * Inflates the layout that holds both the horizontal and vertical frame containers with all of
     * their per-layout sub-layouts.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentCollageBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Renders the stored collage once the view exists; with no collageData the layout stays in its
     * inflated state and no child fragments are added.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Show collage if data exists
        collageData?.let { showCollage(it) }
    }

    /**
     * Chooses the path by isVertical alone; each path then interprets the same layout strings
     * against its own set of containers.
     */
    private fun showCollage(collageData: CollageData) {
        if (collageData.isVertical) {
            verticalCollageView(collageData)
        } else {
            horizontalCollageView(collageData)
        }
    }

    /**
     * Hides both frame containers and every per-layout root listed, so the caller can then show
     * exactly one container and one layout; the vertical list has no Nine entry, matching the
     * vertical layouts that verticalCollageView can show.
     */
    fun hideAllViews() {
        binding.collageHorizontalFrameContainer.hide()
        binding.llHorizontalCollageOne.root.hide()
        binding.llHorizontalCollageTwo.root.hide()
        binding.llHorizontalCollageThree.root.hide()
        binding.llHorizontalCollageFour.root.hide()
        binding.llHorizontalCollageFive.root.hide()
        binding.llHorizontalCollageSix.root.hide()
        binding.llHorizontalCollageSeven.root.hide()
        binding.llHorizontalCollageEight.root.hide()
        binding.llHorizontalCollageNine.root.hide()
        binding.llHorizontalCollageTen.root.hide()
        binding.llHorizontalCollageEleven.root.hide()
        binding.llHorizontalCollageTwelve.root.hide()

        binding.collageVerticalFrameContainer.hide()
        binding.llVerticalCollageOne.root.hide()
        binding.llVerticalCollageTwo.root.hide()
        binding.llVerticalCollageThree.root.hide()
        binding.llVerticalCollageFour.root.hide()
        binding.llVerticalCollageFive.root.hide()
        binding.llVerticalCollageSix.root.hide()
        binding.llVerticalCollageSeven.root.hide()
        binding.llVerticalCollageEight.root.hide()
        binding.llVerticalCollageTen.root.hide()
    }

    /**
     * Horizontal path: supports the layout strings "1Split" through "12Split", each mapped to its
     * own sub-layout and to the split count of the same number.
     */
    private fun horizontalCollageView(horizontalCollageData: CollageData) {
        // If Gson returns null the zone list falls back to empty, in which case the chosen layout
        // is still shown but no fragment is committed; malformed JSON is not caught here and the
        // exception leaves this method.
        val zoneList =
            Gson().fromJson(horizontalCollageData.zones, Array<ZoneData>::class.java)?.toList()
                ?: emptyList()


        // A layout string that matches no branch changes nothing: views are not hidden and no
        // fragments are added.
        when (horizontalCollageData.layout) {
            "1Split" -> {
                // Hiding first matters when the view already shows another layout, since only the
                // show calls that follow decide what stays visible.
                hideAllViews()
                binding.collageHorizontalFrameContainer.show()
                binding.llHorizontalCollageOne.root.show()
                // The number passed must agree with the sub-layout just shown, because the
                // per-layout method writes into container ids that exist only in that sub-layout.
                showHorizontalSplitDataView(1, zoneList)
            }

            "2Split" -> {
                hideAllViews()
                binding.collageHorizontalFrameContainer.show()
                binding.llHorizontalCollageTwo.root.show()
                showHorizontalSplitDataView(2, zoneList)

            }

            "3Split" -> {
                hideAllViews()
                binding.collageHorizontalFrameContainer.show()
                binding.llHorizontalCollageThree.root.show()
                showHorizontalSplitDataView(3, zoneList)
            }

            "4Split" -> {
                hideAllViews()
                binding.collageHorizontalFrameContainer.show()
                binding.llHorizontalCollageFour.root.show()
                showHorizontalSplitDataView(4, zoneList)
            }

            "5Split" -> {
                hideAllViews()
                binding.collageHorizontalFrameContainer.show()
                binding.llHorizontalCollageFive.root.show()
                showHorizontalSplitDataView(5, zoneList)
            }

            "6Split" -> {
                hideAllViews()
                binding.collageHorizontalFrameContainer.show()
                binding.llHorizontalCollageSix.root.show()
                showHorizontalSplitDataView(6, zoneList)
            }

            "7Split" -> {
                hideAllViews()
                binding.collageHorizontalFrameContainer.show()
                binding.llHorizontalCollageSeven.root.show()
                showHorizontalSplitDataView(7, zoneList)
            }

            "8Split" -> {
                hideAllViews()
                binding.collageHorizontalFrameContainer.show()
                binding.llHorizontalCollageEight.root.show()
                showHorizontalSplitDataView(8, zoneList)
            }

            "9Split" -> {
                hideAllViews()
                binding.collageHorizontalFrameContainer.show()
                binding.llHorizontalCollageNine.root.show()
                showHorizontalSplitDataView(9, zoneList)
            }

            "10Split" -> {
                hideAllViews()
                binding.collageHorizontalFrameContainer.show()
                binding.llHorizontalCollageTen.root.show()
                showHorizontalSplitDataView(10, zoneList)
            }

            "11Split" -> {
                hideAllViews()
                binding.collageHorizontalFrameContainer.show()
                binding.llHorizontalCollageEleven.root.show()
                showHorizontalSplitDataView(11, zoneList)
            }

            "12Split" -> {
                hideAllViews()
                binding.collageHorizontalFrameContainer.show()
                binding.llHorizontalCollageTwelve.root.show()
                showHorizontalSplitDataView(12, zoneList)
            }

        }


    }

    /**
     * Vertical path: supports "1Split" to "8Split" and "10Split"; "9Split", "11Split" and
     * "12Split" fall through with no effect, because there are no vertical sub-layouts for them.
     */
    private fun verticalCollageView(verticalCollageData: CollageData) {
        val zoneList =
            Gson().fromJson(verticalCollageData.zones, Array<ZoneData>::class.java)?.toList()
                ?: emptyList()
        // Same dispatch pattern as the horizontal path: hide everything, show the vertical frame
        // and one sub-layout, then fill it.
        when (verticalCollageData.layout) {
            "1Split" -> {
                hideAllViews()
                binding.collageVerticalFrameContainer.show()
                binding.llVerticalCollageOne.root.show()
                showVerticalSplitDataView(1, zoneList)
            }

            "2Split" -> {
                hideAllViews()
                binding.collageVerticalFrameContainer.show()
                binding.llVerticalCollageTwo.root.show()
                showVerticalSplitDataView(2, zoneList)
            }

            "3Split" -> {
                hideAllViews()
                binding.collageVerticalFrameContainer.show()
                binding.llVerticalCollageThree.root.show()
                showVerticalSplitDataView(3, zoneList)
            }

            "4Split" -> {
                hideAllViews()
                binding.collageVerticalFrameContainer.show()
                binding.llVerticalCollageFour.root.show()
                showVerticalSplitDataView(4, zoneList)
            }

            "5Split" -> {
                hideAllViews()
                binding.collageVerticalFrameContainer.show()
                binding.llVerticalCollageFive.root.show()
                showVerticalSplitDataView(5, zoneList)
            }

            "6Split" -> {
                hideAllViews()
                binding.collageVerticalFrameContainer.show()
                binding.llVerticalCollageSix.root.show()
                showVerticalSplitDataView(6, zoneList)
            }

            "7Split" -> {
                hideAllViews()
                binding.collageVerticalFrameContainer.show()
                binding.llVerticalCollageSeven.root.show()
                showVerticalSplitDataView(7, zoneList)
            }

            "8Split" -> {
                hideAllViews()
                binding.collageVerticalFrameContainer.show()
                binding.llVerticalCollageEight.root.show()
                showVerticalSplitDataView(8, zoneList)
            }

            "10Split" -> {
                hideAllViews()
                binding.collageVerticalFrameContainer.show()
                binding.llVerticalCollageTen.root.show()
                showVerticalSplitDataView(10, zoneList)
            }
        }

    }

    /**
     * Sorts a copy of the zones by zoneNumber before dispatch, so replace operations are recorded
     * in zone order.
     */
    private fun showHorizontalSplitDataView(collageLayout: Int, zoneList: List<ZoneData>) {
        // sortedBy is stable, so two zones sharing a number keep their parsed order; in the
        // per-layout methods both replace the same container and the later one stays.
        val zoneList = zoneList.sortedBy { it.zoneNumber }

        // Maps a split count to its filler method; counts outside 1 to 12 do nothing.
        when (collageLayout) {
            1 -> showHorizontalCollageOneView(zoneList)
            2 -> showHorizontalCollageTwoView(zoneList)
            3 -> showHorizontalCollageThreeView(zoneList)
            4 -> showHorizontalCollageFourView(zoneList)
            5 -> showHorizontalCollageFiveView(zoneList)
            6 -> showHorizontalCollageSixView(zoneList)
            7 -> showHorizontalCollageSevenView(zoneList)
            8 -> showHorizontalCollageEightView(zoneList)
            9 -> showHorizontalCollageNineView(zoneList)
            10 -> showHorizontalCollageTenView(zoneList)
            11 -> showHorizontalCollageElevenView(zoneList)
            12 -> showHorizontalCollageTwelveView(zoneList)
        }
    }

    /**
     * Vertical counterpart of the dispatcher, using the same sorting rule.
     */
    private fun showVerticalSplitDataView(collageLayout: Int, zoneList: List<ZoneData>) {
        val zoneList = zoneList.sortedBy { it.zoneNumber }

        when (collageLayout) {
            1 -> showVerticalCollageOneView(zoneList)
            2 -> showVerticalCollageTwoView(zoneList)
            3 -> showVerticalCollageThreeView(zoneList)
            4 -> showVerticalCollageFourView(zoneList)
            5 -> showVerticalCollageFiveView(zoneList)
            6 -> showVerticalCollageSixView(zoneList)
            7 -> showVerticalCollageSevenView(zoneList)
            8 -> showVerticalCollageEightView(zoneList)
            // There is no branch for 9, matching the missing "9Split" case in verticalCollageView.
            10 -> showVerticalCollageTenView(zoneList)
        }
    }

    /**
     * Fills the single horizontal slot; isMute is not passed, so the zone's video or YouTube
     * content gets the default false.
     */
    private fun showHorizontalCollageOneView(zoneList: List<ZoneData>) {
        var hasTransaction = false

        // All replacements for this layout go into one transaction so the slot changes in a single
        // commit.
        val transaction = childFragmentManager.beginTransaction()
        zoneList.forEach {
            // Only zone 1 has a slot here; fragments are created only for it, so other zones cause
            // no file reads.
            if (it.zoneNumber == 1) {
                createFragmentForZone(it)?.let { f ->
                    hasTransaction = true
                    // replace removes whatever fragment already occupies the slot, so redrawing a
                    // collage swaps the content instead of stacking it.
                    transaction.replace(R.id.collageOneSplitOne, f)
                }
            }
        }

        // The flag is set only when a fragment was actually added, so no empty transaction is
        // committed when every zone yields null.
        if (hasTransaction) {
            // commitAllowingStateLoss does not throw if the host state has already been saved, but
            // then this change can be lost when the state is restored.
            transaction.commitAllowingStateLoss()
        }
    }

    /**
     * Vertical single-slot fill, identical to the horizontal one but targeting the vertical
     * container id.
     */
    private fun showVerticalCollageOneView(zoneList: List<ZoneData>) {
        var hasTransaction = false

        val transaction = childFragmentManager.beginTransaction()
        zoneList.forEach {
            if (it.zoneNumber == 1) {
                createFragmentForZone(it)?.let { f ->
                    hasTransaction = true
                    transaction.replace(R.id.verticalCollageOneSplitOne, f)
                }
            }
        }

        if (hasTransaction) {
            transaction.commitAllowingStateLoss()
        }
    }

    /**
     * Two-slot fill; zones 1 and 2 go to the two containers, and any other zone number is skipped
     * without creating a fragment.
     */
    private fun showHorizontalCollageTwoView(zoneList: List<ZoneData>) {
        var hasTransaction = false
        // contentType is lowercased, so "Video" and "VIDEO" both count as video.
        val videoCount = zoneList.count { it.contentType.lowercase() == "video" }
        val youtubeCount = zoneList.count { it.contentType.lowercase() == "youtube" }

        // Mutes playback only when two or more zones share one playing type: [video, video] gives
        // videoCount 2 and mutes both, while [video, youtube] gives 1 and 1 and leaves both with
        // sound.
        val isMute = (videoCount > 1 || youtubeCount > 1)

        val transaction = childFragmentManager.beginTransaction()
        zoneList.forEach {
            // Fragments are built inside the matching branch, so a zone numbered 3 in this layout
            // never triggers createFragmentForZone.
            when (it.zoneNumber) {
                1 -> {
                    createFragmentForZone(it, isMute)?.let { f ->
                        hasTransaction = true
                        transaction.replace(R.id.collageTwoSplitOne, f)
                    }
                }

                2 -> {
                    createFragmentForZone(it, isMute)?.let { f ->
                        hasTransaction = true
                        transaction.replace(R.id.collageTwoSplitTwo, f)
                    }
                }
            }
        }
        if (hasTransaction) {
            transaction.commitAllowingStateLoss()
        }
    }

    /**
     * Vertical two-slot fill with the same mute rule and zone-to-container mapping as the
     * horizontal one.
     */
    private fun showVerticalCollageTwoView(zoneList: List<ZoneData>) {
        var hasTransaction = false
        val videoCount = zoneList.count { it.contentType.lowercase() == "video" }
        val youtubeCount = zoneList.count { it.contentType.lowercase() == "youtube" }

        val isMute = (videoCount > 1 || youtubeCount > 1)

        val transaction = childFragmentManager.beginTransaction()
        zoneList.forEach {
            when (it.zoneNumber) {
                1 -> {
                    createFragmentForZone(it, isMute)?.let { f ->
                        hasTransaction = true
                        transaction.replace(R.id.verticalCollageTwoSplitOne, f)
                    }
                }

                2 -> {
                    createFragmentForZone(it, isMute)?.let { f ->
                        hasTransaction = true
                        transaction.replace(R.id.verticalCollageTwoSplitTwo, f)
                    }
                }
            }
        }
        if (hasTransaction) {
            transaction.commitAllowingStateLoss()
        }
    }

    /**
     * Three-slot fill for zones 1 to 3, with the shared mute rule applied across every zone in the
     * list.
     */
    private fun showHorizontalCollageThreeView(zoneList: List<ZoneData>) {
        var hasTransaction = false
        val videoCount = zoneList.count { it.contentType.lowercase() == "video" }
        val youtubeCount = zoneList.count { it.contentType.lowercase() == "youtube" }

        val isMute = (videoCount > 1 || youtubeCount > 1)

        val transaction = childFragmentManager.beginTransaction()
        zoneList.forEach {
            // From this layout onward, the fragment is built before the zone number is checked, so
            // a zone with no matching branch still runs its file lookups, and its fragment is then
            // not added.
            val f = createFragmentForZone(it, isMute) ?: return@forEach
            // Zone numbers other than 1, 2 and 3 reach no branch here and leave hasTransaction
            // unchanged.
            when (it.zoneNumber) {
                1 -> {
                    hasTransaction = true
                    transaction.replace(R.id.collageThreeSplitOne, f)
                }

                2 -> {
                    hasTransaction = true
                    transaction.replace(R.id.collageThreeSplitTwo, f)
                }

                3 -> {
                    hasTransaction = true
                    transaction.replace(R.id.collageThreeSplitThree, f)
                }
            }
        }
        if (hasTransaction) {
            transaction.commitAllowingStateLoss()
        }
    }

    /**
     * Vertical three-slot fill; same order of building then matching as the horizontal version.
     */
    private fun showVerticalCollageThreeView(zoneList: List<ZoneData>) {
        var hasTransaction = false
        val videoCount = zoneList.count { it.contentType.lowercase() == "video" }
        val youtubeCount = zoneList.count { it.contentType.lowercase() == "youtube" }

        val isMute = (videoCount > 1 || youtubeCount > 1)

        val transaction = childFragmentManager.beginTransaction()
        zoneList.forEach {
            val f = createFragmentForZone(it, isMute) ?: return@forEach
            when (it.zoneNumber) {
                1 -> {
                    hasTransaction = true
                    transaction.replace(R.id.verticalCollageThreeSplitOne, f)
                }

                2 -> {
                    hasTransaction = true
                    transaction.replace(R.id.verticalCollageThreeSplitTwo, f)
                }

                3 -> {
                    hasTransaction = true
                    transaction.replace(R.id.verticalCollageThreeSplitThree, f)
                }
            }
        }
        if (hasTransaction) {
            transaction.commitAllowingStateLoss()
        }
    }

    /**
     * Only zones 1 and 2 have branches in this four-split method, so zones 3 and 4 are built and
     * then not placed.
     */
    private fun showHorizontalCollageFourView(zoneList: List<ZoneData>) {
        var hasTransaction = false
        val videoCount = zoneList.count { it.contentType.lowercase() == "video" }
        val youtubeCount = zoneList.count { it.contentType.lowercase() == "youtube" }

        val isMute = (videoCount > 1 || youtubeCount > 1)

        val transaction = childFragmentManager.beginTransaction()
        zoneList.forEach {
            val f = createFragmentForZone(it, isMute) ?: return@forEach
            when (it.zoneNumber) {
                1 -> {
                    hasTransaction = true
                    transaction.replace(R.id.collageFourSplitOne, f)
                }

                2 -> {
                    hasTransaction = true
                    transaction.replace(R.id.collageFourSplitTwo, f)
                }
            }
        }
        if (hasTransaction) {
            transaction.commitAllowingStateLoss()
        }
    }

    /**
     * Vertical four-split fill with the same two mapped zones as the horizontal version.
     */
    private fun showVerticalCollageFourView(zoneList: List<ZoneData>) {
        var hasTransaction = false
        val videoCount = zoneList.count { it.contentType.lowercase() == "video" }
        val youtubeCount = zoneList.count { it.contentType.lowercase() == "youtube" }

        val isMute = (videoCount > 1 || youtubeCount > 1)

        val transaction = childFragmentManager.beginTransaction()
        zoneList.forEach {
            val f = createFragmentForZone(it, isMute) ?: return@forEach
            when (it.zoneNumber) {
                1 -> {
                    hasTransaction = true
                    transaction.replace(R.id.verticalCollageFourSplitOne, f)
                }

                2 -> {
                    hasTransaction = true
                    transaction.replace(R.id.verticalCollageFourSplitTwo, f)
                }
            }
        }
        if (hasTransaction) {
            transaction.commitAllowingStateLoss()
        }
    }

    /**
     * Five-split fill; like the four-split one, only zones 1 and 2 are mapped to containers.
     */
    private fun showHorizontalCollageFiveView(zoneList: List<ZoneData>) {
        var hasTransaction = false
        val videoCount = zoneList.count { it.contentType.lowercase() == "video" }
        val youtubeCount = zoneList.count { it.contentType.lowercase() == "youtube" }

        val isMute = (videoCount > 1 || youtubeCount > 1)

        val transaction = childFragmentManager.beginTransaction()
        zoneList.forEach {
            val f = createFragmentForZone(it, isMute) ?: return@forEach
            when (it.zoneNumber) {
                1 -> {
                    hasTransaction = true
                    transaction.replace(R.id.collageFiveSplitOne, f)
                }

                2 -> {
                    hasTransaction = true
                    transaction.replace(R.id.collageFiveSplitTwo, f)
                }
            }
        }
        if (hasTransaction) {
            transaction.commitAllowingStateLoss()
        }
    }

    /**
     * Vertical five-split fill mapping zones 1 and 2.
     */
    private fun showVerticalCollageFiveView(zoneList: List<ZoneData>) {
        var hasTransaction = false
        val videoCount = zoneList.count { it.contentType.lowercase() == "video" }
        val youtubeCount = zoneList.count { it.contentType.lowercase() == "youtube" }

        val isMute = (videoCount > 1 || youtubeCount > 1)

        val transaction = childFragmentManager.beginTransaction()
        zoneList.forEach {
            val f = createFragmentForZone(it, isMute) ?: return@forEach
            when (it.zoneNumber) {
                1 -> {
                    hasTransaction = true
                    transaction.replace(R.id.verticalCollageFiveSplitOne, f)
                }

                2 -> {
                    hasTransaction = true
                    transaction.replace(R.id.verticalCollageFiveSplitTwo, f)
                }
            }
        }
        if (hasTransaction) {
            transaction.commitAllowingStateLoss()
        }
    }

    /**
     * Six-split fill mapping zones 1 and 2 to the six-split containers.
     */
    private fun showHorizontalCollageSixView(zoneList: List<ZoneData>) {
        var hasTransaction = false
        val videoCount = zoneList.count { it.contentType.lowercase() == "video" }
        val youtubeCount = zoneList.count { it.contentType.lowercase() == "youtube" }

        val isMute = (videoCount > 1 || youtubeCount > 1)

        val transaction = childFragmentManager.beginTransaction()
        zoneList.forEach {
            val f = createFragmentForZone(it, isMute) ?: return@forEach
            when (it.zoneNumber) {
                1 -> {
                    hasTransaction = true
                    transaction.replace(R.id.collageSixSplitOne, f)
                }

                2 -> {
                    hasTransaction = true
                    transaction.replace(R.id.collageSixSplitTwo, f)
                }

            }
        }
        if (hasTransaction) {
            transaction.commitAllowingStateLoss()
        }
    }

    /**
     * Vertical six-split fill mapping zones 1 and 2.
     */
    private fun showVerticalCollageSixView(zoneList: List<ZoneData>) {
        var hasTransaction = false
        val videoCount = zoneList.count { it.contentType.lowercase() == "video" }
        val youtubeCount = zoneList.count { it.contentType.lowercase() == "youtube" }

        val isMute = (videoCount > 1 || youtubeCount > 1)

        val transaction = childFragmentManager.beginTransaction()
        zoneList.forEach {
            val f = createFragmentForZone(it, isMute) ?: return@forEach
            when (it.zoneNumber) {
                1 -> {
                    hasTransaction = true
                    transaction.replace(R.id.verticalCollageSixSplitOne, f)
                }

                2 -> {
                    hasTransaction = true
                    transaction.replace(R.id.verticalCollageSixSplitTwo, f)
                }

            }
        }
        if (hasTransaction) {
            transaction.commitAllowingStateLoss()
        }
    }

    /**
     * Seven-split fill mapping zones 1 to 3; the mute rule still counts every zone in the list,
     * including unmapped ones.
     */
    private fun showHorizontalCollageSevenView(zoneList: List<ZoneData>) {
        var hasTransaction = false
        val videoCount = zoneList.count { it.contentType.lowercase() == "video" }
        val youtubeCount = zoneList.count { it.contentType.lowercase() == "youtube" }

        val isMute = (videoCount > 1 || youtubeCount > 1)

        val transaction = childFragmentManager.beginTransaction()
        zoneList.forEach {
            val f = createFragmentForZone(it, isMute) ?: return@forEach
            when (it.zoneNumber) {
                1 -> {
                    hasTransaction = true
                    transaction.replace(R.id.collageSevenSplitOne, f)
                }

                2 -> {
                    hasTransaction = true
                    transaction.replace(R.id.collageSevenSplitTwo, f)
                }

                3 -> {
                    hasTransaction = true
                    transaction.replace(R.id.collageSevenSplitThree, f)
                }

            }
        }
        if (hasTransaction) {
            transaction.commitAllowingStateLoss()
        }
    }

    /**
     * Vertical seven-split fill mapping zones 1 to 3.
     */
    private fun showVerticalCollageSevenView(zoneList: List<ZoneData>) {
        var hasTransaction = false
        val videoCount = zoneList.count { it.contentType.lowercase() == "video" }
        val youtubeCount = zoneList.count { it.contentType.lowercase() == "youtube" }

        val isMute = (videoCount > 1 || youtubeCount > 1)

        val transaction = childFragmentManager.beginTransaction()
        zoneList.forEach {
            val f = createFragmentForZone(it, isMute) ?: return@forEach
            when (it.zoneNumber) {
                1 -> {
                    hasTransaction = true
                    transaction.replace(R.id.verticalCollageSevenSplitOne, f)
                }

                2 -> {
                    hasTransaction = true
                    transaction.replace(R.id.verticalCollageSevenSplitTwo, f)
                }

                3 -> {
                    hasTransaction = true
                    transaction.replace(R.id.verticalCollageSevenSplitThree, f)
                }

            }
        }
        if (hasTransaction) {
            transaction.commitAllowingStateLoss()
        }
    }

    /**
     * Eight-split fill mapping zones 1 to 3.
     */
    private fun showHorizontalCollageEightView(zoneList: List<ZoneData>) {
        var hasTransaction = false
        val videoCount = zoneList.count { it.contentType.lowercase() == "video" }
        val youtubeCount = zoneList.count { it.contentType.lowercase() == "youtube" }

        val isMute = (videoCount > 1 || youtubeCount > 1)

        val transaction = childFragmentManager.beginTransaction()
        zoneList.forEach {
            val f = createFragmentForZone(it, isMute) ?: return@forEach
            when (it.zoneNumber) {
                1 -> {
                    hasTransaction = true
                    transaction.replace(R.id.collageEightSplitOne, f)
                }

                2 -> {
                    hasTransaction = true
                    transaction.replace(R.id.collageEightSplitTwo, f)
                }

                3 -> {
                    hasTransaction = true
                    transaction.replace(R.id.collageEightSplitThree, f)
                }

            }
        }
        if (hasTransaction) {
            transaction.commitAllowingStateLoss()
        }
    }

    /**
     * Vertical eight-split fill mapping zones 1 to 3.
     */
    private fun showVerticalCollageEightView(zoneList: List<ZoneData>) {
        var hasTransaction = false
        val videoCount = zoneList.count { it.contentType.lowercase() == "video" }
        val youtubeCount = zoneList.count { it.contentType.lowercase() == "youtube" }

        val isMute = (videoCount > 1 || youtubeCount > 1)

        val transaction = childFragmentManager.beginTransaction()
        zoneList.forEach {
            val f = createFragmentForZone(it, isMute) ?: return@forEach
            when (it.zoneNumber) {
                1 -> {
                    hasTransaction = true
                    transaction.replace(R.id.verticalCollageEightSplitOne, f)
                }

                2 -> {
                    hasTransaction = true
                    transaction.replace(R.id.verticalCollageEightSplitTwo, f)
                }

                3 -> {
                    hasTransaction = true
                    transaction.replace(R.id.verticalCollageEightSplitThree, f)
                }

            }
        }
        if (hasTransaction) {
            transaction.commitAllowingStateLoss()
        }
    }

    /**
     * Nine-split fill, horizontal only, mapping zones 1 to 3.
     */
    private fun showHorizontalCollageNineView(zoneList: List<ZoneData>) {
        var hasTransaction = false
        val videoCount = zoneList.count { it.contentType.lowercase() == "video" }
        val youtubeCount = zoneList.count { it.contentType.lowercase() == "youtube" }

        val isMute = (videoCount > 1 || youtubeCount > 1)

        val transaction = childFragmentManager.beginTransaction()
        zoneList.forEach {
            val f = createFragmentForZone(it, isMute) ?: return@forEach
            when (it.zoneNumber) {
                1 -> {
                    hasTransaction = true
                    transaction.replace(R.id.collageNineSplitOne, f)
                }

                2 -> {
                    hasTransaction = true
                    transaction.replace(R.id.collageNineSplitTwo, f)
                }

                3 -> {
                    hasTransaction = true
                    transaction.replace(R.id.collageNineSplitThree, f)
                }

            }
        }
        if (hasTransaction) {
            transaction.commitAllowingStateLoss()
        }
    }

    /**
     * Ten-split fill mapping zones 1 to 4, the largest set of slots among the horizontal layouts.
     */
    private fun showHorizontalCollageTenView(zoneList: List<ZoneData>) {
        var hasTransaction = false
        val videoCount = zoneList.count { it.contentType.lowercase() == "video" }
        val youtubeCount = zoneList.count { it.contentType.lowercase() == "youtube" }

        val isMute = (videoCount > 1 || youtubeCount > 1)

        val transaction = childFragmentManager.beginTransaction()
        zoneList.forEach {
            val f = createFragmentForZone(it, isMute) ?: return@forEach
            when (it.zoneNumber) {
                1 -> {
                    hasTransaction = true
                    transaction.replace(R.id.collageTenSplitOne, f)
                }

                2 -> {
                    hasTransaction = true
                    transaction.replace(R.id.collageTenSplitTwo, f)
                }

                3 -> {
                    hasTransaction = true
                    transaction.replace(R.id.collageTenSplitThree, f)
                }

                4 -> {
                    hasTransaction = true
                    transaction.replace(R.id.collageTenSplitFour, f)
                }
            }
        }
        if (hasTransaction) {
            transaction.commitAllowingStateLoss()
        }
    }

    /**
     * Eleven-split fill mapping zones 1 to 3.
     */
    private fun showHorizontalCollageElevenView(zoneList: List<ZoneData>) {
        var hasTransaction = false
        val videoCount = zoneList.count { it.contentType.lowercase() == "video" }
        val youtubeCount = zoneList.count { it.contentType.lowercase() == "youtube" }

        val isMute = (videoCount > 1 || youtubeCount > 1)

        val transaction = childFragmentManager.beginTransaction()
        zoneList.forEach {
            val f = createFragmentForZone(it, isMute) ?: return@forEach
            when (it.zoneNumber) {
                1 -> {
                    hasTransaction = true
                    transaction.replace(R.id.collageElevenSplitOne, f)
                }

                2 -> {
                    hasTransaction = true
                    transaction.replace(R.id.collageElevenSplitTwo, f)
                }

                3 -> {
                    hasTransaction = true
                    transaction.replace(R.id.collageElevenSplitThree, f)
                }
            }
        }
        if (hasTransaction) {
            transaction.commitAllowingStateLoss()
        }
    }

    /**
     * Twelve-split fill mapping zones 1 to 3.
     */
    private fun showHorizontalCollageTwelveView(zoneList: List<ZoneData>) {
        var hasTransaction = false
        val videoCount = zoneList.count { it.contentType.lowercase() == "video" }
        val youtubeCount = zoneList.count { it.contentType.lowercase() == "youtube" }

        val isMute = (videoCount > 1 || youtubeCount > 1)

        val transaction = childFragmentManager.beginTransaction()
        zoneList.forEach {
            val f = createFragmentForZone(it, isMute) ?: return@forEach
            when (it.zoneNumber) {
                1 -> {
                    hasTransaction = true
                    transaction.replace(R.id.collageTwelveSplitOne, f)
                }

                2 -> {
                    hasTransaction = true
                    transaction.replace(R.id.collageTwelveSplitTwo, f)
                }

                3 -> {
                    hasTransaction = true
                    transaction.replace(R.id.collageTwelveSplitThree, f)
                }
            }
        }
        if (hasTransaction) {
            transaction.commitAllowingStateLoss()
        }
    }

    /**
     * Vertical ten-split fill mapping zones 1 to 4, the largest set of slots among the vertical
     * layouts.
     */
    private fun showVerticalCollageTenView(zoneList: List<ZoneData>) {
        var hasTransaction = false
        val videoCount = zoneList.count { it.contentType.lowercase() == "video" }
        val youtubeCount = zoneList.count { it.contentType.lowercase() == "youtube" }

        val isMute = (videoCount > 1 || youtubeCount > 1)

        val transaction = childFragmentManager.beginTransaction()
        zoneList.forEach {
            val f = createFragmentForZone(it, isMute) ?: return@forEach
            when (it.zoneNumber) {
                1 -> {
                    hasTransaction = true
                    transaction.replace(R.id.verticalCollageTenSplitOne, f)
                }

                2 -> {
                    hasTransaction = true
                    transaction.replace(R.id.verticalCollageTenSplitTwo, f)
                }

                3 -> {
                    hasTransaction = true
                    transaction.replace(R.id.verticalCollageTenSplitThree, f)
                }

                4 -> {
                    hasTransaction = true
                    transaction.replace(R.id.verticalCollageTenSplitFour, f)
                }
            }
        }
        if (hasTransaction) {
            transaction.commitAllowingStateLoss()
        }
    }

    /**
     * Turns one zone into a content fragment by its lowercased contentType, or returns null when
     * the type is unknown or its media cannot be found; callers treat null as "leave this slot as
     * it is". It uses requireContext, so it throws if the fragment is not attached.
     */
    private fun createFragmentForZone(data: ZoneData, isMute: Boolean = false): Fragment? {
        // Lowercasing makes the match case-insensitive, so "YouTube" selects the youtube branch.
        when (data.contentType.lowercase()) {
            "youtube" -> {
                // The zone's url is passed through unchanged together with the mute flag computed
                // by the caller.
                return SingleYoutubeFragment.newInstance(data.url, isMute)
            }

            "slideshow" -> {
                // Reads the zone's settings using a name built from its number: zone 3 gives
                // "Zone3" and "Zone3.json".
                val slideShowData: SlideShowData = AppHelper.readCollageSlideShowJson(
                    requireContext(),
                    "Zone" + data.zoneNumber,
                    "Zone" + data.zoneNumber + ".json"
                )
                // The images come from the same per-zone name, so a slideshow zone needs its files
                // stored under its own zone number.
                val slideShowImages = AppHelper.getCollageSlideShowImages(
                    requireContext(),
                    "Zone" + data.zoneNumber
                )
                return SlideShowFragment.newInstance(slideShowImages, slideShowData, true)
            }

            "image" -> {
                // Only the last path segment of filePath is used: "/x/y/pic.png" becomes
                // "pic.png"; a null filePath returns null at once through the elvis return.
                val imageUri = AppHelper.getCollageImage(
                    requireContext(), File(data.filePath ?: return null).name
                )
                // A null Uri falls out of the when and reaches the final return null.
                if (imageUri != null) {
                    return SingleImageFragment.newInstance(imageUri)
                }
            }

            "video" -> {
                // Null or empty filePath skips the zone, ending in return null.
                if (!data.filePath.isNullOrEmpty()) {
                    // The extension is replaced with mp4: "/a/clip.mov" becomes "clip.mp4"; with
                    // no dot, substringBeforeLast returns the whole name, so "clip" also becomes
                    // "clip.mp4".
                    val fileName = File(data.filePath).name.substringBeforeLast(".")
                    val mediaUri = AppHelper.getCollageVideo(
                        requireContext(), "$fileName.mp4"
                    )
                    if (mediaUri != null) {
                        // The second argument is fixed at false, while the mute flag comes from
                        // the caller's count of video and YouTube zones.
                        return VideoPlayerFragment.newInstance(mediaUri, false, isMute)
                    }
                }

            }

            "largetext" -> {
                // Large-text settings are read per zone with the same "Zone<n>" and "Zone<n>.json"
                // naming as slideshows.
                val largeTextData: LargeTextData = AppHelper.readCollageLargeTextJson(
                    requireContext(),
                    "Zone" + data.zoneNumber,
                    "Zone" + data.zoneNumber + ".json"
                )
                return LargeTextFragment.newInstance(largeTextData)

            }

            "website" -> {
                // Passes the zone's url to the website fragment unchanged.
                return SingleWebsiteFragment.newInstance(data.url)
            }
        }
        // Reached for unknown content types and for image or video zones whose media was not
        // found.
        return null

    }

    /**
     * Drops the binding once the view is gone; child fragments remain managed by
     * childFragmentManager.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
