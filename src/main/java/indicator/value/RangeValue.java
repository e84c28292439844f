/*
 * Holds first and second ints like PairValue but does not extend it, so a RangeValue never passes
 * an instanceof PairValue test.
 */
package indicator.value;

import com.melderio.cyvonex.engine.commonui.LoopingViewPager.indicator.animation.data.Value;

public class RangeValue implements Value {

    public int first;
    public int second;

    public int getFirst() {
        return first;
    }

    public int getSecond() {
        return second;
    }

    public void setFirst(int first) {
        this.first = first;
    }

    public void setSecond(int second) {
        this.second = second;
    }
}
