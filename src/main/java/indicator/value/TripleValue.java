/*
 * Holds three public ints, first to third, each zero until set. It extends neither PairValue nor
 * ReversedPairValue, so it cannot be passed where either is expected.
 */
package indicator.value;

import com.melderio.cyvonex.engine.commonui.LoopingViewPager.indicator.animation.data.Value;

public class TripleValue implements Value {

    public int first;
    public int second;
    public int third;

    public int getSecond() {
        return second;
    }

    public int getThird() {
        return third;
    }

    public int getFirst() {
        return first;
    }

    public void setSecond(int second) {
        this.second = second;
    }

    public void setThird(int third) {
        this.third = third;
    }

    public void setFirst(int first) {
        this.first = first;
    }
}
