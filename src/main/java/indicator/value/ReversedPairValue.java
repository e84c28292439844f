/*
 * Has the same two public int fields as PairValue, with accessors in a different order, but is a
 * separate type, so neither can stand in for the other.
 */
package indicator.value;

import com.melderio.cyvonex.engine.commonui.LoopingViewPager.indicator.animation.data.Value;

public class ReversedPairValue implements Value {

    public int first;
    public int second;

    public int getSecond() {
        return second;
    }

    public int getFirst() {
        return first;
    }

    public void setSecond(int second) {
        this.second = second;
    }

    public void setFirst(int first) {
        this.first = first;
    }
}
