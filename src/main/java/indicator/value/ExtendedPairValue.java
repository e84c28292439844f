/*
 * Adds int fields third and fourth to the first and second inherited from PairValue. All four are
 * public, zero until set, and reached through plain getters and setters.
 */
package indicator.value;

import com.melderio.cyvonex.engine.commonui.LoopingViewPager.indicator.animation.data.Value;

public class ExtendedPairValue extends PairValue implements Value {

    public int third;
    public int fourth;

    public int getThird() {
        return third;
    }

    public int getFourth() {
        return fourth;
    }

    public void setThird(int third) {
        this.third = third;
    }

    public void setFourth(int fourth) {
        this.fourth = fourth;
    }
}
