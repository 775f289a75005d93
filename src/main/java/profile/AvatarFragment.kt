/*
 * Shows the avatar choices and name field of the profile flow, storing the choice and the name on
 * the hosting BolleyFillProfileActivity. The host must be that activity, because the view setup
 * casts to it. onViewCreated fetches random avatars on an IO thread, then on the main thread adds
 * one tappable image per avatar and preselects the first. The confirm button checks the name and
 * asks the activity to submit. The request is disposed in onDestroyView so its callback never
 * touches a view that is gone.
 */
package profile

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.cysatec.bolley.BolleyApplication
import com.cysatec.bolley.R
import com.cysatec.bolley.ui.login.BolleyFillProfileActivity
import com.cysatec.pictureservice.view.FCImageView
import image.ImageLoader
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import utils.ToastUtils

/**
 * Last step of filling the profile: pick one of the server's random avatars and enter a name,
 * then the profile is submitted.
 */
class AvatarFragment : Fragment() {
    private var loading: Disposable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.bolley_layout_fragment_avatar, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val profileActivity = requireActivity() as BolleyFillProfileActivity
        val avatarList = view.findViewById<LinearLayout>(R.id.avatar_list)
        val nameEdit = view.findViewById<EditText>(R.id.name_edit)
        // Prefilled from the activity, so a name typed earlier survives coming back to this step.
        nameEdit.setText(profileActivity.name)
        loading = BolleyApplication.getApplicationInstance().api.getRandomAvatars()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ rsp ->
                val avatars = rsp.data?.avatars.orEmpty()
                // A missing data object or avatar list gives no items.
                avatars.forEach { avatar ->
                    val item = FCImageView(requireActivity())
                    // No size is given, so the full image is decoded.
                    ImageLoader.load(avatar.url, item)
                    item.setOnClickListener {
                        // Tapping records the avatar on the activity and marks only this image as
                        // selected, so the choice background shows on one item.
                        profileActivity.avatarImage = avatar
                        for (i in 0 until avatarList.childCount) {
                            avatarList.getChildAt(i).isSelected = avatarList.getChildAt(i) === item
                        }
                    }
                    // The item is 64 dp in pixels, with a sixteenth of that as padding on every
                    // side. At density 3 that is 192 px with 12 px of padding.
                    val size = (64 * resources.displayMetrics.density).toInt()
                    item.setPadding(size / 16, size / 16, size / 16, size / 16)
                    item.setBackgroundResource(R.drawable.bolley_drawable_avatar_choice_bg)
                    avatarList.addView(item, LinearLayout.LayoutParams(size, size))
                }
                // The first avatar is clicked only when the activity has no avatar yet, so an
                // earlier choice is kept when the view is rebuilt.
                if (profileActivity.avatarImage == null && avatars.isNotEmpty()) {
                    avatarList.getChildAt(0).performClick()
                }
            }, { ToastUtils.showText(it.message) })
        view.findViewById<View>(R.id.avatar_confirm).setOnClickListener {
            // The name is trimmed, so a name made only of spaces counts as empty and shows the
            // hint toast instead of submitting.
            val name = nameEdit.text.toString().trim()
            if (TextUtils.isEmpty(name)) {
                ToastUtils.showRes(R.string.bolley_string_name_hint)
                return@setOnClickListener
            }
            profileActivity.name = name
            profileActivity.submitProfile()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the avatar request if it is still running.
        loading?.dispose()
    }
}
