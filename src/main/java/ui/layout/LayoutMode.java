/*
 * Fixed set of layout modes, each a number plus two flags: whether the view may move and whether
 * it scales. Only FixedBehind has supportsMove false, and only Scale has scales true. values lists
 * the five in mode order 0 to 4, so values[m].mode == m.
 */
package ui.layout;

/**
 * 布局模式
 *
 */
public class LayoutMode {
    public static final LayoutMode Translate = new LayoutMode(0, true, false);

    @Deprecated
    public static final LayoutMode Scale = new LayoutMode(1, true, true);

    public static final LayoutMode FixedBehind = new LayoutMode(2, false, false);

    public static final LayoutMode FixedFront = new LayoutMode(3, true, false);

    public static final LayoutMode MatchLayout = new LayoutMode(4, true, false);

    public static final LayoutMode[] values = new LayoutMode[] {
            Translate, Scale, FixedBehind, FixedFront, MatchLayout
    };

    public final int mode;
    public final boolean supportsMove;
    public final boolean scales;

    /**
     * The constructor is public, so other instances can exist outside values and are not the same
     * references as these constants.
     */
    public LayoutMode(int mode, boolean supportsMove, boolean scales) {
        this.mode = mode;
        this.supportsMove = supportsMove;
        this.scales = scales;
    }
}
