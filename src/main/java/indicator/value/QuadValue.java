/*
 * Extends PairValue with four more ints, third to sixth, for six in all. It does not extend
 * ExtendedPairValue, so its own third and fourth are separate fields, and a QuadValue cannot be
 * used where an ExtendedPairValue is expected.
 */
package indicator.value;

import com.melderio.cyvonex.engine.commonui.LoopingViewPager.indicator.animation.data.Value;

public class QuadValue extends PairValue implements Value {

    public int third;
    public int fourth;
    public int fifth;
    public int sixth;

    public int getThird() {
        return third;
    }

    public int getFourth() {
        return fourth;
    }

    public int getFifth() {
        return fifth;
    }

    public int getSixth() {
        return sixth;
    }

    public void setThird(int third) {
        this.third = third;
    }

    public void setFourth(int fourth) {
        this.fourth = fourth;
    }

    public void setFifth(int fifth) {
        this.fifth = fifth;
    }

    public void setSixth(int sixth) {
        this.sixth = sixth;
    }
}
