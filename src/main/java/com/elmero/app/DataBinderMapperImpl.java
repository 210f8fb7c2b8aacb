/*
 * Resolves this app's data binding requests. Given a layout resource id and an inflated root view,
 * it returns the matching binding object. Given a root view's tag string, it returns the layout
 * resource id. Two static tables drive this: one turns resource ids into a dense internal
 * numbering from 1 to 54, and the other turns tag strings such as "layout/fragment_token_0" back
 * into resource ids. getDataBinder first checks that the root view has a tag, then picks one of
 * two switch methods by internal id. That method compares the tag with the expected strings before
 * it constructs a binding. fragment_qr_code is the only layout with several accepted tags, one per
 * resource qualifier folder, and each tag builds its own binding class.
 */
package com.elmero.app;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elmero.app.databinding.ActivityMainBindingImpl;
import com.elmero.app.databinding.ActivityTestVideoBindingImpl;
import com.elmero.app.databinding.FragmentAirbnbBindingImpl;
import com.elmero.app.databinding.FragmentCollageBindingImpl;
import com.elmero.app.databinding.FragmentDocumentBindingImpl;
import com.elmero.app.databinding.FragmentLargeTextBindingImpl;
import com.elmero.app.databinding.FragmentQrCodeBindingImpl;
import com.elmero.app.databinding.FragmentQrCodeBindingLandImpl;
import com.elmero.app.databinding.FragmentQrCodeBindingSw600dpImpl;
import com.elmero.app.databinding.FragmentQrCodeBindingSw600dpLandImpl;
import com.elmero.app.databinding.FragmentQrCodeBindingSw720dpImpl;
import com.elmero.app.databinding.FragmentQrCodeBindingSw720dpLandImpl;
import com.elmero.app.databinding.FragmentScheduleBindingImpl;
import com.elmero.app.databinding.FragmentSingleImageBindingImpl;
import com.elmero.app.databinding.FragmentSingleWebsiteBindingImpl;
import com.elmero.app.databinding.FragmentSingleYoutubeBindingImpl;
import com.elmero.app.databinding.FragmentSlideShowBindingImpl;
import com.elmero.app.databinding.FragmentStaticSlideshowBindingImpl;
import com.elmero.app.databinding.FragmentTokenBindingImpl;
import com.elmero.app.databinding.FragmentVideoplayerBindingImpl;
import com.elmero.app.databinding.LayoutHorizontalCollageEightBindingImpl;
import com.elmero.app.databinding.LayoutHorizontalCollageElevenBindingImpl;
import com.elmero.app.databinding.LayoutHorizontalCollageFiveBindingImpl;
import com.elmero.app.databinding.LayoutHorizontalCollageFourBindingImpl;
import com.elmero.app.databinding.LayoutHorizontalCollageNineBindingImpl;
import com.elmero.app.databinding.LayoutHorizontalCollageOneBindingImpl;
import com.elmero.app.databinding.LayoutHorizontalCollageSevenBindingImpl;
import com.elmero.app.databinding.LayoutHorizontalCollageSixBindingImpl;
import com.elmero.app.databinding.LayoutHorizontalCollageTenBindingImpl;
import com.elmero.app.databinding.LayoutHorizontalCollageThreeBindingImpl;
import com.elmero.app.databinding.LayoutHorizontalCollageTwelveBindingImpl;
import com.elmero.app.databinding.LayoutHorizontalCollageTwoBindingImpl;
import com.elmero.app.databinding.LayoutHorizontalSplitFiveBindingImpl;
import com.elmero.app.databinding.LayoutHorizontalSplitFourBindingImpl;
import com.elmero.app.databinding.LayoutHorizontalSplitOneBindingImpl;
import com.elmero.app.databinding.LayoutHorizontalSplitSixBindingImpl;
import com.elmero.app.databinding.LayoutHorizontalSplitThreeBindingImpl;
import com.elmero.app.databinding.LayoutHorizontalSplitTwoBindingImpl;
import com.elmero.app.databinding.LayoutTokenNumberBindingImpl;
import com.elmero.app.databinding.LayoutTokenSpitFourBindingImpl;
import com.elmero.app.databinding.LayoutTokenSpitOneBindingImpl;
import com.elmero.app.databinding.LayoutTokenSpitThreeBindingImpl;
import com.elmero.app.databinding.LayoutTokenSpitTwoBindingImpl;
import com.elmero.app.databinding.LayoutTokenSpitVerticalTwoBindingImpl;
import com.elmero.app.databinding.LayoutVerticalCollageEightBindingImpl;
import com.elmero.app.databinding.LayoutVerticalCollageFiveBindingImpl;
import com.elmero.app.databinding.LayoutVerticalCollageFourBindingImpl;
import com.elmero.app.databinding.LayoutVerticalCollageOneBindingImpl;
import com.elmero.app.databinding.LayoutVerticalCollageSevenBindingImpl;
import com.elmero.app.databinding.LayoutVerticalCollageSixBindingImpl;
import com.elmero.app.databinding.LayoutVerticalCollageTenBindingImpl;
import com.elmero.app.databinding.LayoutVerticalCollageThreeBindingImpl;
import com.elmero.app.databinding.LayoutVerticalCollageTwoBindingImpl;
import com.elmero.app.databinding.LayoutVerticalSplitFiveBindingImpl;
import com.elmero.app.databinding.LayoutVerticalSplitFourBindingImpl;
import com.elmero.app.databinding.LayoutVerticalSplitOneBindingImpl;
import com.elmero.app.databinding.LayoutVerticalSplitSixBindingImpl;
import com.elmero.app.databinding.LayoutVerticalSplitThreeBindingImpl;
import com.elmero.app.databinding.LayoutVerticalSplitTwoBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance fields. Every table is static and filled once during class initialization, so
 * any number of instances answer every call identically and share the same lookup data.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids start at 1, not 0, because SparseIntArray.get returns 0 for a key that was never
   * put. getDataBinder treats 0 as meaning the layout does not belong to this mapper, so no real
   * layout may use it.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_ACTIVITYTESTVIDEO = 2;

  private static final int LAYOUT_FRAGMENTAIRBNB = 3;

  private static final int LAYOUT_FRAGMENTCOLLAGE = 4;

  private static final int LAYOUT_FRAGMENTDOCUMENT = 5;

  private static final int LAYOUT_FRAGMENTLARGETEXT = 6;

  /**
   * One internal id serves all six qualifier variants of fragment_qr_code. The variant is told
   * apart later by the view tag inside the switch case, never by this number.
   */
  private static final int LAYOUT_FRAGMENTQRCODE = 7;

  private static final int LAYOUT_FRAGMENTSCHEDULE = 8;

  private static final int LAYOUT_FRAGMENTSINGLEIMAGE = 9;

  private static final int LAYOUT_FRAGMENTSINGLEWEBSITE = 10;

  private static final int LAYOUT_FRAGMENTSINGLEYOUTUBE = 11;

  private static final int LAYOUT_FRAGMENTSLIDESHOW = 12;

  private static final int LAYOUT_FRAGMENTSTATICSLIDESHOW = 13;

  private static final int LAYOUT_FRAGMENTTOKEN = 14;

  private static final int LAYOUT_FRAGMENTVIDEOPLAYER = 15;

  /**
   * After the fragment group, the ids continue through horizontal collages, horizontal splits,
   * token layouts, vertical collages and vertical splits. The order only decides which chunk
   * method must hold each case.
   */
  private static final int LAYOUT_LAYOUTHORIZONTALCOLLAGEEIGHT = 16;

  private static final int LAYOUT_LAYOUTHORIZONTALCOLLAGEELEVEN = 17;

  private static final int LAYOUT_LAYOUTHORIZONTALCOLLAGEFIVE = 18;

  private static final int LAYOUT_LAYOUTHORIZONTALCOLLAGEFOUR = 19;

  private static final int LAYOUT_LAYOUTHORIZONTALCOLLAGENINE = 20;

  private static final int LAYOUT_LAYOUTHORIZONTALCOLLAGEONE = 21;

  private static final int LAYOUT_LAYOUTHORIZONTALCOLLAGESEVEN = 22;

  private static final int LAYOUT_LAYOUTHORIZONTALCOLLAGESIX = 23;

  private static final int LAYOUT_LAYOUTHORIZONTALCOLLAGETEN = 24;

  private static final int LAYOUT_LAYOUTHORIZONTALCOLLAGETHREE = 25;

  private static final int LAYOUT_LAYOUTHORIZONTALCOLLAGETWELVE = 26;

  private static final int LAYOUT_LAYOUTHORIZONTALCOLLAGETWO = 27;

  private static final int LAYOUT_LAYOUTHORIZONTALSPLITFIVE = 28;

  private static final int LAYOUT_LAYOUTHORIZONTALSPLITFOUR = 29;

  private static final int LAYOUT_LAYOUTHORIZONTALSPLITONE = 30;

  private static final int LAYOUT_LAYOUTHORIZONTALSPLITSIX = 31;

  private static final int LAYOUT_LAYOUTHORIZONTALSPLITTHREE = 32;

  private static final int LAYOUT_LAYOUTHORIZONTALSPLITTWO = 33;

  /**
   * The token group runs from 34 to 39. Like every id up to 50, it is handled by
   * internalGetViewDataBinding0.
   */
  private static final int LAYOUT_LAYOUTTOKENNUMBER = 34;

  private static final int LAYOUT_LAYOUTTOKENSPITFOUR = 35;

  private static final int LAYOUT_LAYOUTTOKENSPITONE = 36;

  private static final int LAYOUT_LAYOUTTOKENSPITTHREE = 37;

  private static final int LAYOUT_LAYOUTTOKENSPITTWO = 38;

  private static final int LAYOUT_LAYOUTTOKENSPITVERTICALTWO = 39;

  private static final int LAYOUT_LAYOUTVERTICALCOLLAGEEIGHT = 40;

  private static final int LAYOUT_LAYOUTVERTICALCOLLAGEFIVE = 41;

  private static final int LAYOUT_LAYOUTVERTICALCOLLAGEFOUR = 42;

  private static final int LAYOUT_LAYOUTVERTICALCOLLAGEONE = 43;

  private static final int LAYOUT_LAYOUTVERTICALCOLLAGESEVEN = 44;

  private static final int LAYOUT_LAYOUTVERTICALCOLLAGESIX = 45;

  private static final int LAYOUT_LAYOUTVERTICALCOLLAGETEN = 46;

  private static final int LAYOUT_LAYOUTVERTICALCOLLAGETHREE = 47;

  private static final int LAYOUT_LAYOUTVERTICALCOLLAGETWO = 48;

  private static final int LAYOUT_LAYOUTVERTICALSPLITFIVE = 49;

  /**
   * 50 is the last id routed to internalGetViewDataBinding0, because (50 - 1) / 50 = 0 in integer
   * division.
   */
  private static final int LAYOUT_LAYOUTVERTICALSPLITFOUR = 50;

  /**
   * 51 is the first id routed to internalGetViewDataBinding1: (51 - 1) / 50 = 1. Its case
   * therefore has to live in that second method, not the first.
   */
  private static final int LAYOUT_LAYOUTVERTICALSPLITONE = 51;

  private static final int LAYOUT_LAYOUTVERTICALSPLITSIX = 52;

  private static final int LAYOUT_LAYOUTVERTICALSPLITTHREE = 53;

  /**
   * 54 is the highest internal id. A layout added after it would take 55, and by (55 - 1) / 50 = 1
   * its case would belong in internalGetViewDataBinding1, next to a new put in both static tables.
   */
  private static final int LAYOUT_LAYOUTVERTICALSPLITTWO = 54;

  /**
   * Keyed by R.layout resource id and valued by the internal ids above. It is sized for the 54
   * puts that follow. Any resource id not put here reads back as 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(54);

  static {
    // Each put pairs a layout resource with its internal id. A layout missing from this block can
    // never be bound by getDataBinder, even if a switch method has a case for it, because the
    // lookup would yield 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_test_video, LAYOUT_ACTIVITYTESTVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_airbnb, LAYOUT_FRAGMENTAIRBNB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_collage, LAYOUT_FRAGMENTCOLLAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_document, LAYOUT_FRAGMENTDOCUMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_large_text, LAYOUT_FRAGMENTLARGETEXT);
    // Only the single R.layout.fragment_qr_code id is put. All of its qualifier folders share that
    // one resource id, as InnerLayoutIdLookup also shows by mapping all six tags to it, so this
    // one row covers every variant.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_qr_code, LAYOUT_FRAGMENTQRCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_schedule, LAYOUT_FRAGMENTSCHEDULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_single_image, LAYOUT_FRAGMENTSINGLEIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_single_website, LAYOUT_FRAGMENTSINGLEWEBSITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_single_youtube, LAYOUT_FRAGMENTSINGLEYOUTUBE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_slide_show, LAYOUT_FRAGMENTSLIDESHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_static_slideshow, LAYOUT_FRAGMENTSTATICSLIDESHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_token, LAYOUT_FRAGMENTTOKEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_videoplayer, LAYOUT_FRAGMENTVIDEOPLAYER);
    // The horizontal collage rows follow the alphabetical order of the layout names, not the
    // numeric word in them. That is why "eight" maps to 16 and "two" maps to 27.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_horizontal_collage_eight, LAYOUT_LAYOUTHORIZONTALCOLLAGEEIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_horizontal_collage_eleven, LAYOUT_LAYOUTHORIZONTALCOLLAGEELEVEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_horizontal_collage_five, LAYOUT_LAYOUTHORIZONTALCOLLAGEFIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_horizontal_collage_four, LAYOUT_LAYOUTHORIZONTALCOLLAGEFOUR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_horizontal_collage_nine, LAYOUT_LAYOUTHORIZONTALCOLLAGENINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_horizontal_collage_one, LAYOUT_LAYOUTHORIZONTALCOLLAGEONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_horizontal_collage_seven, LAYOUT_LAYOUTHORIZONTALCOLLAGESEVEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_horizontal_collage_six, LAYOUT_LAYOUTHORIZONTALCOLLAGESIX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_horizontal_collage_ten, LAYOUT_LAYOUTHORIZONTALCOLLAGETEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_horizontal_collage_three, LAYOUT_LAYOUTHORIZONTALCOLLAGETHREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_horizontal_collage_twelve, LAYOUT_LAYOUTHORIZONTALCOLLAGETWELVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_horizontal_collage_two, LAYOUT_LAYOUTHORIZONTALCOLLAGETWO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_horizontal_split_five, LAYOUT_LAYOUTHORIZONTALSPLITFIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_horizontal_split_four, LAYOUT_LAYOUTHORIZONTALSPLITFOUR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_horizontal_split_one, LAYOUT_LAYOUTHORIZONTALSPLITONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_horizontal_split_six, LAYOUT_LAYOUTHORIZONTALSPLITSIX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_horizontal_split_three, LAYOUT_LAYOUTHORIZONTALSPLITTHREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_horizontal_split_two, LAYOUT_LAYOUTHORIZONTALSPLITTWO);
    // The token layouts map to 34 through 39 in the same alphabetical order as their constants.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_token_number, LAYOUT_LAYOUTTOKENNUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_token_spit_four, LAYOUT_LAYOUTTOKENSPITFOUR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_token_spit_one, LAYOUT_LAYOUTTOKENSPITONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_token_spit_three, LAYOUT_LAYOUTTOKENSPITTHREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_token_spit_two, LAYOUT_LAYOUTTOKENSPITTWO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_token_spit_vertical_two, LAYOUT_LAYOUTTOKENSPITVERTICALTWO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_vertical_collage_eight, LAYOUT_LAYOUTVERTICALCOLLAGEEIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_vertical_collage_five, LAYOUT_LAYOUTVERTICALCOLLAGEFIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_vertical_collage_four, LAYOUT_LAYOUTVERTICALCOLLAGEFOUR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_vertical_collage_one, LAYOUT_LAYOUTVERTICALCOLLAGEONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_vertical_collage_seven, LAYOUT_LAYOUTVERTICALCOLLAGESEVEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_vertical_collage_six, LAYOUT_LAYOUTVERTICALCOLLAGESIX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_vertical_collage_ten, LAYOUT_LAYOUTVERTICALCOLLAGETEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_vertical_collage_three, LAYOUT_LAYOUTVERTICALCOLLAGETHREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_vertical_collage_two, LAYOUT_LAYOUTVERTICALCOLLAGETWO);
    // The last six rows are the vertical splits. Four of them, with internal ids 51 to 54, are the
    // only layouts handled by the second chunk method.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_vertical_split_five, LAYOUT_LAYOUTVERTICALSPLITFIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_vertical_split_four, LAYOUT_LAYOUTVERTICALSPLITFOUR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_vertical_split_one, LAYOUT_LAYOUTVERTICALSPLITONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_vertical_split_six, LAYOUT_LAYOUTVERTICALSPLITSIX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_vertical_split_three, LAYOUT_LAYOUTVERTICALSPLITTHREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_vertical_split_two, LAYOUT_LAYOUTVERTICALSPLITTWO);
  }

  /**
   * Builds bindings for internal ids 1 to 50. Each case accepts only the exact tag string for its
   * own layout. A wrong tag throws IllegalArgumentException naming the layout and the received
   * tag, so a view inflated from one layout is never bound with another layout's binding class. An
   * id outside 1 to 50 falls out of the switch to the final null.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      case  LAYOUT_ACTIVITYMAIN: {
        // Calling equals on the literal means a tag that is some other object, or a String with
        // different text, simply fails the match and reaches the throw, instead of causing a cast
        // error. getDataBinder has already rejected a null tag before calling here.
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        // String concatenation puts the received tag's toString into the message, so the log shows
        // which layout file or folder the view actually came from.
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTESTVIDEO: {
        if ("layout/activity_test_video_0".equals(tag)) {
          return new ActivityTestVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_test_video is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAIRBNB: {
        // The same pattern repeats for every single-folder layout: one exact tag ending in "_0",
        // one constructor call, and one throw naming the layout.
        if ("layout/fragment_airbnb_0".equals(tag)) {
          return new FragmentAirbnbBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_airbnb is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOLLAGE: {
        if ("layout/fragment_collage_0".equals(tag)) {
          return new FragmentCollageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_collage is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDOCUMENT: {
        if ("layout/fragment_document_0".equals(tag)) {
          return new FragmentDocumentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_document is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLARGETEXT: {
        if ("layout/fragment_large_text_0".equals(tag)) {
          return new FragmentLargeTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_large_text is invalid. Received: " + tag);
      }
      // fragment_qr_code accepts six tags, one each for the default, land, sw600dp, sw600dp-land,
      // sw720dp and sw720dp-land folders, and each builds a distinct binding class. Because the
      // tags are distinct exact strings, the order of these checks never changes the result.
      // Example: a view from layout-sw600dp-land carries "layout-sw600dp-land/fragment_qr_code_0"
      // and gets FragmentQrCodeBindingSw600dpLandImpl.
      case  LAYOUT_FRAGMENTQRCODE: {
        if ("layout-land/fragment_qr_code_0".equals(tag)) {
          return new FragmentQrCodeBindingLandImpl(component, view);
        }
        if ("layout-sw720dp-land/fragment_qr_code_0".equals(tag)) {
          return new FragmentQrCodeBindingSw720dpLandImpl(component, view);
        }
        if ("layout-sw600dp/fragment_qr_code_0".equals(tag)) {
          return new FragmentQrCodeBindingSw600dpImpl(component, view);
        }
        if ("layout-sw600dp-land/fragment_qr_code_0".equals(tag)) {
          return new FragmentQrCodeBindingSw600dpLandImpl(component, view);
        }
        // The default-folder tag is checked fifth. It is an exact match, so it never captures one
        // of the qualified tags, whose folder prefix differs.
        if ("layout/fragment_qr_code_0".equals(tag)) {
          return new FragmentQrCodeBindingImpl(component, view);
        }
        if ("layout-sw720dp/fragment_qr_code_0".equals(tag)) {
          return new FragmentQrCodeBindingSw720dpImpl(component, view);
        }
        // Reached only when the tag matches none of the six strings. The message names the layout
        // but not any folder.
        throw new IllegalArgumentException("The tag for fragment_qr_code is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSCHEDULE: {
        if ("layout/fragment_schedule_0".equals(tag)) {
          return new FragmentScheduleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_schedule is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSINGLEIMAGE: {
        if ("layout/fragment_single_image_0".equals(tag)) {
          return new FragmentSingleImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_single_image is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSINGLEWEBSITE: {
        if ("layout/fragment_single_website_0".equals(tag)) {
          return new FragmentSingleWebsiteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_single_website is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSINGLEYOUTUBE: {
        if ("layout/fragment_single_youtube_0".equals(tag)) {
          return new FragmentSingleYoutubeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_single_youtube is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSLIDESHOW: {
        if ("layout/fragment_slide_show_0".equals(tag)) {
          return new FragmentSlideShowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_slide_show is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTATICSLIDESHOW: {
        if ("layout/fragment_static_slideshow_0".equals(tag)) {
          return new FragmentStaticSlideshowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_static_slideshow is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTOKEN: {
        if ("layout/fragment_token_0".equals(tag)) {
          return new FragmentTokenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_token is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIDEOPLAYER: {
        if ("layout/fragment_videoplayer_0".equals(tag)) {
          return new FragmentVideoplayerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_videoplayer is invalid. Received: " + tag);
      }
      // The collage and split cases appear in the same order as their internal ids, though a
      // switch does not depend on case order.
      case  LAYOUT_LAYOUTHORIZONTALCOLLAGEEIGHT: {
        if ("layout/layout_horizontal_collage_eight_0".equals(tag)) {
          return new LayoutHorizontalCollageEightBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_horizontal_collage_eight is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTHORIZONTALCOLLAGEELEVEN: {
        if ("layout/layout_horizontal_collage_eleven_0".equals(tag)) {
          return new LayoutHorizontalCollageElevenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_horizontal_collage_eleven is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTHORIZONTALCOLLAGEFIVE: {
        if ("layout/layout_horizontal_collage_five_0".equals(tag)) {
          return new LayoutHorizontalCollageFiveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_horizontal_collage_five is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTHORIZONTALCOLLAGEFOUR: {
        if ("layout/layout_horizontal_collage_four_0".equals(tag)) {
          return new LayoutHorizontalCollageFourBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_horizontal_collage_four is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTHORIZONTALCOLLAGENINE: {
        if ("layout/layout_horizontal_collage_nine_0".equals(tag)) {
          return new LayoutHorizontalCollageNineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_horizontal_collage_nine is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTHORIZONTALCOLLAGEONE: {
        if ("layout/layout_horizontal_collage_one_0".equals(tag)) {
          return new LayoutHorizontalCollageOneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_horizontal_collage_one is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTHORIZONTALCOLLAGESEVEN: {
        if ("layout/layout_horizontal_collage_seven_0".equals(tag)) {
          return new LayoutHorizontalCollageSevenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_horizontal_collage_seven is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTHORIZONTALCOLLAGESIX: {
        if ("layout/layout_horizontal_collage_six_0".equals(tag)) {
          return new LayoutHorizontalCollageSixBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_horizontal_collage_six is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTHORIZONTALCOLLAGETEN: {
        if ("layout/layout_horizontal_collage_ten_0".equals(tag)) {
          return new LayoutHorizontalCollageTenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_horizontal_collage_ten is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTHORIZONTALCOLLAGETHREE: {
        if ("layout/layout_horizontal_collage_three_0".equals(tag)) {
          return new LayoutHorizontalCollageThreeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_horizontal_collage_three is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTHORIZONTALCOLLAGETWELVE: {
        if ("layout/layout_horizontal_collage_twelve_0".equals(tag)) {
          return new LayoutHorizontalCollageTwelveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_horizontal_collage_twelve is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTHORIZONTALCOLLAGETWO: {
        if ("layout/layout_horizontal_collage_two_0".equals(tag)) {
          return new LayoutHorizontalCollageTwoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_horizontal_collage_two is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTHORIZONTALSPLITFIVE: {
        if ("layout/layout_horizontal_split_five_0".equals(tag)) {
          return new LayoutHorizontalSplitFiveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_horizontal_split_five is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTHORIZONTALSPLITFOUR: {
        if ("layout/layout_horizontal_split_four_0".equals(tag)) {
          return new LayoutHorizontalSplitFourBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_horizontal_split_four is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTHORIZONTALSPLITONE: {
        if ("layout/layout_horizontal_split_one_0".equals(tag)) {
          return new LayoutHorizontalSplitOneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_horizontal_split_one is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTHORIZONTALSPLITSIX: {
        if ("layout/layout_horizontal_split_six_0".equals(tag)) {
          return new LayoutHorizontalSplitSixBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_horizontal_split_six is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTHORIZONTALSPLITTHREE: {
        if ("layout/layout_horizontal_split_three_0".equals(tag)) {
          return new LayoutHorizontalSplitThreeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_horizontal_split_three is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTHORIZONTALSPLITTWO: {
        if ("layout/layout_horizontal_split_two_0".equals(tag)) {
          return new LayoutHorizontalSplitTwoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_horizontal_split_two is invalid. Received: " + tag);
      }
      // The token layouts follow the same one-tag rule, and their names must be matched exactly as
      // written, including "spit".
      case  LAYOUT_LAYOUTTOKENNUMBER: {
        if ("layout/layout_token_number_0".equals(tag)) {
          return new LayoutTokenNumberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_token_number is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTOKENSPITFOUR: {
        if ("layout/layout_token_spit_four_0".equals(tag)) {
          return new LayoutTokenSpitFourBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_token_spit_four is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTOKENSPITONE: {
        if ("layout/layout_token_spit_one_0".equals(tag)) {
          return new LayoutTokenSpitOneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_token_spit_one is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTOKENSPITTHREE: {
        if ("layout/layout_token_spit_three_0".equals(tag)) {
          return new LayoutTokenSpitThreeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_token_spit_three is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTOKENSPITTWO: {
        if ("layout/layout_token_spit_two_0".equals(tag)) {
          return new LayoutTokenSpitTwoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_token_spit_two is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTOKENSPITVERTICALTWO: {
        if ("layout/layout_token_spit_vertical_two_0".equals(tag)) {
          return new LayoutTokenSpitVerticalTwoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_token_spit_vertical_two is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTVERTICALCOLLAGEEIGHT: {
        if ("layout/layout_vertical_collage_eight_0".equals(tag)) {
          return new LayoutVerticalCollageEightBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_vertical_collage_eight is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTVERTICALCOLLAGEFIVE: {
        if ("layout/layout_vertical_collage_five_0".equals(tag)) {
          return new LayoutVerticalCollageFiveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_vertical_collage_five is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTVERTICALCOLLAGEFOUR: {
        if ("layout/layout_vertical_collage_four_0".equals(tag)) {
          return new LayoutVerticalCollageFourBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_vertical_collage_four is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTVERTICALCOLLAGEONE: {
        if ("layout/layout_vertical_collage_one_0".equals(tag)) {
          return new LayoutVerticalCollageOneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_vertical_collage_one is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTVERTICALCOLLAGESEVEN: {
        if ("layout/layout_vertical_collage_seven_0".equals(tag)) {
          return new LayoutVerticalCollageSevenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_vertical_collage_seven is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTVERTICALCOLLAGESIX: {
        if ("layout/layout_vertical_collage_six_0".equals(tag)) {
          return new LayoutVerticalCollageSixBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_vertical_collage_six is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTVERTICALCOLLAGETEN: {
        if ("layout/layout_vertical_collage_ten_0".equals(tag)) {
          return new LayoutVerticalCollageTenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_vertical_collage_ten is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTVERTICALCOLLAGETHREE: {
        if ("layout/layout_vertical_collage_three_0".equals(tag)) {
          return new LayoutVerticalCollageThreeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_vertical_collage_three is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTVERTICALCOLLAGETWO: {
        if ("layout/layout_vertical_collage_two_0".equals(tag)) {
          return new LayoutVerticalCollageTwoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_vertical_collage_two is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTVERTICALSPLITFIVE: {
        if ("layout/layout_vertical_split_five_0".equals(tag)) {
          return new LayoutVerticalSplitFiveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_vertical_split_five is invalid. Received: " + tag);
      }
      // Internal id 50 is the last case this method can receive. The next vertical split layouts,
      // 51 to 54, are in internalGetViewDataBinding1.
      case  LAYOUT_LAYOUTVERTICALSPLITFOUR: {
        if ("layout/layout_vertical_split_four_0".equals(tag)) {
          return new LayoutVerticalSplitFourBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_vertical_split_four is invalid. Received: " + tag);
      }
    }
    // Reached only for internal ids outside 1 to 50. getDataBinder never passes one here, because
    // it routes by (id - 1) / 50.
    return null;
  }

  /**
   * Builds bindings for internal ids 51 to 54: the vertical split layouts one, six, three and two.
   * It follows the same check-the-tag-then-construct rule as the first chunk method, including the
   * IllegalArgumentException on a mismatched tag.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      case  LAYOUT_LAYOUTVERTICALSPLITONE: {
        if ("layout/layout_vertical_split_one_0".equals(tag)) {
          return new LayoutVerticalSplitOneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_vertical_split_one is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTVERTICALSPLITSIX: {
        if ("layout/layout_vertical_split_six_0".equals(tag)) {
          return new LayoutVerticalSplitSixBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_vertical_split_six is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTVERTICALSPLITTHREE: {
        if ("layout/layout_vertical_split_three_0".equals(tag)) {
          return new LayoutVerticalSplitThreeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_vertical_split_three is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTVERTICALSPLITTWO: {
        if ("layout/layout_vertical_split_two_0".equals(tag)) {
          return new LayoutVerticalSplitTwoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_vertical_split_two is invalid. Received: " + tag);
      }
    }
    // Reached only for internal ids other than 51 to 54. For example, id 10 routed here would
    // return null rather than build a binding.
    return null;
  }

  /**
   * Turns a layout resource id into a binding for an already inflated root view. Trace for
   * R.layout.layout_vertical_split_two: the lookup gives 54, and (54 - 1) / 50 = 1 selects
   * internalGetViewDataBinding1. That method matches "layout/layout_vertical_split_two_0" and
   * builds LayoutVerticalSplitTwoBindingImpl. For an unknown layout id it returns null without
   * reading the view's tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A resource id this mapper never registered yields 0. The positive check then fails, and the
    // method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read once and handed to the chunk method, which compares it with the expected
      // strings for that layout.
      final Object tag = view.getTag();
      if(tag == null) {
        // A missing tag fails here with a RuntimeException before any chunk method runs. That is
        // why the chunk methods can call equals on literals without handling null.
        throw new RuntimeException("view must have a tag");
      }
      // The lookup is split into chunks of 50 layouts per method
      int methodIndex = (localizedLayoutId - 1) / 50;
      // For internal ids 1 to 54, methodIndex is only ever 0 or 1. The switch has no default, so
      // any other index would fall through to the final null.
      switch(methodIndex) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    return null;
  }

  /**
   * Multi-root overload. A null or empty array returns null. For a registered layout whose first
   * view has no tag, it throws a RuntimeException. Every other path, including a tagged first
   * view, returns null, and only views[0]'s tag is examined.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root view's tag string to its layout resource id. A null tag or an
   * unrecognized tag returns 0. All six fragment_qr_code tags return the same id. For example,
   * "layout-sw720dp/fragment_qr_code_0" yields R.layout.fragment_qr_code.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup triggers that nested class's initialization. So its
    // map is built on the first call that reaches this line, not when DataBinderMapperImpl itself
    // loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing happens only for a non-null value, so an unknown tag gives 0 instead of a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding variable id back to its name through InnerBrLookup. The table holds a single
   * entry, id 0 for "_all". Every other id returns null, because SparseArray.get yields null for a
   * missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on each call, holding one freshly created mapper from the
   * androidx.databinding.library.baseAdapters package. This mapper thereby names that module's
   * mapper as its only dependency. The initial capacity of 1 matches that single entry.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the tag-to-resource-id table in a static nested class. Java initializes such a class on
   * first use, so the table is built only when getLayoutId first needs it.
   */
  private static class InnerLayoutIdLookup {
    /**
     * 59 entries: 54 layouts, plus 5 extra tags because fragment_qr_code contributes six keys
     * instead of one.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(59);

    static {
      // Keys take the form folder, slash, layout name, "_0". Each must equal the literal checked
      // in the chunk methods, or getLayoutId and getDataBinder would disagree about which views
      // belong to a layout.
      sKeys.put("layout/activity_main_0", com.elmero.app.R.layout.activity_main);
      sKeys.put("layout/activity_test_video_0", com.elmero.app.R.layout.activity_test_video);
      sKeys.put("layout/fragment_airbnb_0", com.elmero.app.R.layout.fragment_airbnb);
      sKeys.put("layout/fragment_collage_0", com.elmero.app.R.layout.fragment_collage);
      sKeys.put("layout/fragment_document_0", com.elmero.app.R.layout.fragment_document);
      sKeys.put("layout/fragment_large_text_0", com.elmero.app.R.layout.fragment_large_text);
      // The six fragment_qr_code keys differ only in their folder prefix and all map to the same
      // R.layout id. So getLayoutId cannot tell which variant a tag came from; only
      // getDataBinder's tag comparison does.
      sKeys.put("layout-land/fragment_qr_code_0", com.elmero.app.R.layout.fragment_qr_code);
      sKeys.put("layout-sw720dp-land/fragment_qr_code_0", com.elmero.app.R.layout.fragment_qr_code);
      sKeys.put("layout-sw600dp/fragment_qr_code_0", com.elmero.app.R.layout.fragment_qr_code);
      sKeys.put("layout-sw600dp-land/fragment_qr_code_0", com.elmero.app.R.layout.fragment_qr_code);
      sKeys.put("layout/fragment_qr_code_0", com.elmero.app.R.layout.fragment_qr_code);
      sKeys.put("layout-sw720dp/fragment_qr_code_0", com.elmero.app.R.layout.fragment_qr_code);
      sKeys.put("layout/fragment_schedule_0", com.elmero.app.R.layout.fragment_schedule);
      sKeys.put("layout/fragment_single_image_0", com.elmero.app.R.layout.fragment_single_image);
      sKeys.put("layout/fragment_single_website_0", com.elmero.app.R.layout.fragment_single_website);
      sKeys.put("layout/fragment_single_youtube_0", com.elmero.app.R.layout.fragment_single_youtube);
      sKeys.put("layout/fragment_slide_show_0", com.elmero.app.R.layout.fragment_slide_show);
      sKeys.put("layout/fragment_static_slideshow_0", com.elmero.app.R.layout.fragment_static_slideshow);
      sKeys.put("layout/fragment_token_0", com.elmero.app.R.layout.fragment_token);
      sKeys.put("layout/fragment_videoplayer_0", com.elmero.app.R.layout.fragment_videoplayer);
      sKeys.put("layout/layout_horizontal_collage_eight_0", com.elmero.app.R.layout.layout_horizontal_collage_eight);
      sKeys.put("layout/layout_horizontal_collage_eleven_0", com.elmero.app.R.layout.layout_horizontal_collage_eleven);
      sKeys.put("layout/layout_horizontal_collage_five_0", com.elmero.app.R.layout.layout_horizontal_collage_five);
      sKeys.put("layout/layout_horizontal_collage_four_0", com.elmero.app.R.layout.layout_horizontal_collage_four);
      sKeys.put("layout/layout_horizontal_collage_nine_0", com.elmero.app.R.layout.layout_horizontal_collage_nine);
      sKeys.put("layout/layout_horizontal_collage_one_0", com.elmero.app.R.layout.layout_horizontal_collage_one);
      sKeys.put("layout/layout_horizontal_collage_seven_0", com.elmero.app.R.layout.layout_horizontal_collage_seven);
      sKeys.put("layout/layout_horizontal_collage_six_0", com.elmero.app.R.layout.layout_horizontal_collage_six);
      sKeys.put("layout/layout_horizontal_collage_ten_0", com.elmero.app.R.layout.layout_horizontal_collage_ten);
      sKeys.put("layout/layout_horizontal_collage_three_0", com.elmero.app.R.layout.layout_horizontal_collage_three);
      sKeys.put("layout/layout_horizontal_collage_twelve_0", com.elmero.app.R.layout.layout_horizontal_collage_twelve);
      sKeys.put("layout/layout_horizontal_collage_two_0", com.elmero.app.R.layout.layout_horizontal_collage_two);
      sKeys.put("layout/layout_horizontal_split_five_0", com.elmero.app.R.layout.layout_horizontal_split_five);
      sKeys.put("layout/layout_horizontal_split_four_0", com.elmero.app.R.layout.layout_horizontal_split_four);
      sKeys.put("layout/layout_horizontal_split_one_0", com.elmero.app.R.layout.layout_horizontal_split_one);
      sKeys.put("layout/layout_horizontal_split_six_0", com.elmero.app.R.layout.layout_horizontal_split_six);
      sKeys.put("layout/layout_horizontal_split_three_0", com.elmero.app.R.layout.layout_horizontal_split_three);
      sKeys.put("layout/layout_horizontal_split_two_0", com.elmero.app.R.layout.layout_horizontal_split_two);
      sKeys.put("layout/layout_token_number_0", com.elmero.app.R.layout.layout_token_number);
      sKeys.put("layout/layout_token_spit_four_0", com.elmero.app.R.layout.layout_token_spit_four);
      sKeys.put("layout/layout_token_spit_one_0", com.elmero.app.R.layout.layout_token_spit_one);
      sKeys.put("layout/layout_token_spit_three_0", com.elmero.app.R.layout.layout_token_spit_three);
      sKeys.put("layout/layout_token_spit_two_0", com.elmero.app.R.layout.layout_token_spit_two);
      sKeys.put("layout/layout_token_spit_vertical_two_0", com.elmero.app.R.layout.layout_token_spit_vertical_two);
      sKeys.put("layout/layout_vertical_collage_eight_0", com.elmero.app.R.layout.layout_vertical_collage_eight);
      sKeys.put("layout/layout_vertical_collage_five_0", com.elmero.app.R.layout.layout_vertical_collage_five);
      sKeys.put("layout/layout_vertical_collage_four_0", com.elmero.app.R.layout.layout_vertical_collage_four);
      sKeys.put("layout/layout_vertical_collage_one_0", com.elmero.app.R.layout.layout_vertical_collage_one);
      sKeys.put("layout/layout_vertical_collage_seven_0", com.elmero.app.R.layout.layout_vertical_collage_seven);
      sKeys.put("layout/layout_vertical_collage_six_0", com.elmero.app.R.layout.layout_vertical_collage_six);
      sKeys.put("layout/layout_vertical_collage_ten_0", com.elmero.app.R.layout.layout_vertical_collage_ten);
      sKeys.put("layout/layout_vertical_collage_three_0", com.elmero.app.R.layout.layout_vertical_collage_three);
      sKeys.put("layout/layout_vertical_collage_two_0", com.elmero.app.R.layout.layout_vertical_collage_two);
      sKeys.put("layout/layout_vertical_split_five_0", com.elmero.app.R.layout.layout_vertical_split_five);
      sKeys.put("layout/layout_vertical_split_four_0", com.elmero.app.R.layout.layout_vertical_split_four);
      sKeys.put("layout/layout_vertical_split_one_0", com.elmero.app.R.layout.layout_vertical_split_one);
      sKeys.put("layout/layout_vertical_split_six_0", com.elmero.app.R.layout.layout_vertical_split_six);
      sKeys.put("layout/layout_vertical_split_three_0", com.elmero.app.R.layout.layout_vertical_split_three);
      // The last put completes the 59 keys. A new layout needs its key added here, alongside its
      // constant, its row in INTERNAL_LAYOUT_ID_LOOKUP and its switch case.
      sKeys.put("layout/layout_vertical_split_two_0", com.elmero.app.R.layout.layout_vertical_split_two);
    }
  }

  /**
   * Variable-name table read by convertBrIdToString, with one entry. Like InnerLayoutIdLookup, it
   * is initialized only on first access.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is the only variable id this mapper can name. It maps to "_all", and any other id has
      // no entry here.
      sKeys.put(0, "_all");
    }
  }
}
