/*
 * Adds one public int, third, to the first and second inherited from ReversedPairValue.
 */
package indicator.value;

import com.melderio.cyvonex.engine.commonui.LoopingViewPager.indicator.animation.data.Value;

public class ReversedExtendedValue extends ReversedPairValue implements Value {

    public int third;

    public int getThird() {
        return third;
    }

    public void setThird(int third) {
        this.third = third;
    }
}
