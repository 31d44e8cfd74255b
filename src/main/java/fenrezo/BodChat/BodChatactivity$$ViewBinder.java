/*
 * ButterKnife binder for BodChatactivity. bind looks up the two chat buttons in the source, stores
 * them in the activity's fields and attaches debounced click listeners that call MemberChat and
 * Bod. findRequiredView fails with the given description if either view is missing from the
 * layout. unbind sets both fields back to null.
 */
package fenrezo.BodChat;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvatix.R;

public class BodChatactivity$$ViewBinder<T extends BodChatactivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_member_chat, "field 'btn_member_chat' and method 'MemberChat'");
    target.btn_member_chat = finder.castView(view, R.id.btn_member_chat, "field 'btn_member_chat'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.MemberChat();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_bod_chat, "field 'btn_bod_chat' and method 'Bod'");
    target.btn_bod_chat = finder.castView(view, R.id.btn_bod_chat, "field 'btn_bod_chat'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.Bod();
      }
    });
  }

  @Override public void unbind(T target) {
    target.btn_member_chat = null;
    target.btn_bod_chat = null;
  }
}
