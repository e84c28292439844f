/*
 * Declares the view contract for a chat screen: showing and dismissing loading, adding, updating
 * and removing ChatBean messages, showing error and list views, and switching controls off when a
 * chat starts and back on when it ends. The nested helper supplies default values for
 * updateMessage's two optional arguments, chosen by a bit mask.
 */
package com.cyvonex.aistudy.learn.ai.inter;

import com.melderio.cyvonex.engine.base.mvp.MVPBaseInter;
import com.melderio.cyvonex.engine.business.record.bean.ChatBean;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface IChatViewInter extends MVPBaseInter {
  @Override
  public void showLoading();

  public void updateMessage(@NotNull ChatBean bean, boolean flag, @Nullable String text);

  public void dismissLoading();

  public void enableScrollCheck();

  public void showErrorView();

  public void disableViewOnChatStart(boolean notReviewScence);

  public void enableViewOnChatOver();

  public void resetBtnFun(int btnKind);

  public void showListView();

  public void removeMessage(@Nullable ChatBean bean);

  // Applies the default values for updateMessage's optional arguments, selected by the bit mask.
  public static final class UpdateMessageDefaults {
    /**
     * Bit 2 of mask resets flag to false and bit 4 resets text to null, so mask 6 calls
     * updateMessage(bean, false, null) and mask 0 passes both as given. A non-null marker always
     * throws instead.
     */
    public static void updateMessageWithDefaults(
        IChatViewInter inter,
        ChatBean bean,
        boolean flag,
        String text,
        int mask,
        Object marker
    ) {
      if (marker != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: updateMessage");
      } else {
        if ((mask & 2) != 0) {
          flag = false;
        }

        if ((mask & 4) != 0) {
          text = null;
        }

        inter.updateMessage(bean, flag, text);
      }
    }
  }
}
