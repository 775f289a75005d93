/*
 * Inflates or wraps a voice chat list item and exposes its error image, voice icon, voice layout,
 * duration text and tips image as typed fields, with a RelativeLayout root. The three-argument
 * inflate sends the tree to bind. bind finds five children by id in a fixed order and builds the
 * binding, or throws naming the first id not found. Every looked-up view ends up in a field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysatec.bolley.R;

public final class VoiceChatContentItemBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final RelativeLayout rootView;

  @androidx.annotation.NonNull
  public final ImageView errorImage;

  @androidx.annotation.NonNull
  public final ImageView voiceIcon;

  @androidx.annotation.NonNull
  public final RelativeLayout voiceLayout;

  @androidx.annotation.NonNull
  public final TextView timeLengthText;

  @androidx.annotation.NonNull
  public final ImageView tipsImage;

  /**
   * Called only from bind after all five lookups succeed. Note the renames: chatVoiceDuration
   * becomes timeLengthText and chatVoiceTipImage becomes tipsImage.
   */
  private VoiceChatContentItemBinding(@androidx.annotation.NonNull RelativeLayout rootView,
      @androidx.annotation.NonNull ImageView chatVoiceErrorImage,
      @androidx.annotation.NonNull ImageView chatVoiceIcon,
      @androidx.annotation.NonNull RelativeLayout chatVoiceLayout,
      @androidx.annotation.NonNull TextView chatVoiceDuration,
      @androidx.annotation.NonNull ImageView chatVoiceTipImage) {
    this.rootView = rootView;
    this.errorImage = chatVoiceErrorImage;
    this.voiceIcon = chatVoiceIcon;
    this.voiceLayout = chatVoiceLayout;
    this.timeLengthText = chatVoiceDuration;
    this.tipsImage = chatVoiceTipImage;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static VoiceChatContentItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned root is always the item layout; the parent, if any, only
    // shapes layout params.
    View root = inflater.inflate(R.layout.bolley_layout_list_item_chat_content_voice, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static VoiceChatContentItemBinding bind(@androidx.annotation.NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Checks chat_voice_error_image, chat_voice_icon, chat_voice_layout, chat_voice_time_length
    // and chat_voice_tips in order. If both the icon and tips are absent, the icon is reported
    // because it is checked first.
    missingId: {
      id = R.id.chat_voice_error_image;
      ImageView chatVoiceErrorImage = ViewBindings.findChildViewById(rootView, id);
      if (chatVoiceErrorImage == null) {
        break missingId;
      }

      id = R.id.chat_voice_icon;
      ImageView chatVoiceIcon = ViewBindings.findChildViewById(rootView, id);
      if (chatVoiceIcon == null) {
        break missingId;
      }

      id = R.id.chat_voice_layout;
      RelativeLayout chatVoiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatVoiceLayout == null) {
        break missingId;
      }

      // The id chat_voice_time_length feeds the timeLengthText field through the chatVoiceDuration
      // local.
      id = R.id.chat_voice_time_length;
      TextView chatVoiceDuration = ViewBindings.findChildViewById(rootView, id);
      if (chatVoiceDuration == null) {
        break missingId;
      }

      id = R.id.chat_voice_tips;
      ImageView chatVoiceTipImage = ViewBindings.findChildViewById(rootView, id);
      if (chatVoiceTipImage == null) {
        break missingId;
      }

      // Throws ClassCastException if the item's root element is not a RelativeLayout.
      return new VoiceChatContentItemBinding((RelativeLayout) rootView, chatVoiceErrorImage,
          chatVoiceIcon, chatVoiceLayout, chatVoiceDuration, chatVoiceTipImage);
    }
    // Uses the failing id's resource name in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
