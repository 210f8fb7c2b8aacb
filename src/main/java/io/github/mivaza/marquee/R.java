package io.github.mivaza.marquee;

public final class R {
  private R() {}

  public static final class attr {
    private attr() {}

    public static int marqueeEndWaitTicks=0x7f040379;

    public static int marqueeFadeToColor=0x7f04037a;

    public static int marqueeFontFamily=0x7f04037b;

    public static int marqueeIsLooping=0x7f04037c;

    public static int marqueeLoops=0x7f04037d;

    public static int marqueeStartWaitTicks=0x7f04037e;

    public static int marqueeText=0x7f04037f;

    public static int marqueeTextColor=0x7f040380;

    public static int marqueeTextSize=0x7f040381;
  }

  public static final class bool {
    private bool() {}

    public static int default_looping=0x7f050003;
  }

  public static final class color {
    private color() {}

    public static int black=0x7f060023;

    public static int white=0x7f060357;
  }

  public static final class dimen {
    private dimen() {}

    public static int default_text_size=0x7f070356;

    public static int fade_width=0x7f0703ac;

    public static int marquee_padding_from_fade=0x7f070626;

    public static int textview_padding=0x7f070730;
  }

  public static final class drawable {
    private drawable() {}

    public static int fade_white=0x7f0800f9;

    public static int fade_white_reversed=0x7f0800fa;
  }

  public static final class id {
    private id() {}

    public static int iv_end_fade=0x7f0b01be;

    public static int iv_start_fade=0x7f0b01bf;

    public static int mv_marquee=0x7f0b025c;

    public static int tv_main=0x7f0b036b;
  }

  public static final class integer {
    private integer() {}

    public static int default_endWaitTicks=0x7f0c0006;

    public static int default_loops=0x7f0c0007;

    public static int default_startWaitTicks=0x7f0c0008;
  }

  public static final class layout {
    private layout() {}

    public static int view_marquee=0x7f0e010b;
  }

  public static final class string {
    private string() {}

    public static int app_name=0x7f13001c;
  }

  public static final class styleable {
    private styleable() {}

    public static int[] MarqueeTextView={
      0x7f040379, 0x7f04037a, 0x7f04037b, 0x7f04037c,
      0x7f04037d, 0x7f04037e, 0x7f04037f, 0x7f040380,
      0x7f040381
    };

    public static int MarqueeTextView_marqueeEndWaitTicks=0;

    public static int MarqueeTextView_marqueeFadeToColor=1;

    public static int MarqueeTextView_marqueeFontFamily=2;

    public static int MarqueeTextView_marqueeIsLooping=3;

    public static int MarqueeTextView_marqueeLoops=4;

    public static int MarqueeTextView_marqueeStartWaitTicks=5;

    public static int MarqueeTextView_marqueeText=6;

    public static int MarqueeTextView_marqueeTextColor=7;

    public static int MarqueeTextView_marqueeTextSize=8;
  }
}
