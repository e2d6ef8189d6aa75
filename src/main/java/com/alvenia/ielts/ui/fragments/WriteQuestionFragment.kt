/*
 * Shows a writing question taken from the host activity. It renders the question's HTML text and,
 * if there is one, its image, which opens a full-screen viewer when tapped. The answer button
 * opens the text-input screen with the host's ids. The host must be a WriteActivity, because both
 * casts to it throw otherwise.
 */
package com.alvenia.ielts.ui.fragments

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.bumptech.glide.Glide
import com.alvenia.ielts.R
import com.alvenia.ielts.ui.page.WriteActivity
import com.alvenia.ielts.ui.page.WritingInputActivity
import com.alvenia.ielts.ui.view.WriteQuestionFragmentView
import com.alvenia.ielts.ui.viewmodel.WriteQuestionViewModel
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.util.SmartGlideImageLoader
import java.io.Serializable

class WriteQuestionFragment : Fragment() {

    /**
     * Built on first access, which must happen while the fragment is attached, since
     * requireContext throws otherwise.
     */
    val questionView by lazy {
        WriteQuestionFragmentView(requireContext())
    }

    val viewModel by viewModels<WriteQuestionViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        questionView.run {
            // The question data is read once, when the view is created.
            val data = (requireActivity() as WriteActivity).data
            content.text = Html.fromHtml(
                data.content,
                Html.FROM_HTML_MODE_LEGACY,
            )
            // The image and its click handler are set only when a URL is present; otherwise the
            // image view is left untouched.
            data.img?.also { url ->
                Glide.with(questionView).load(url).into(questionView.image)
                questionView.image.setOnClickListener {
                    showImage(url)
                }
            }
            answer.setOnClickListener {
                // The host is looked up at click time rather than captured when the view is
                // created.
                val activity = (requireActivity() as WriteActivity)
                startActivity(
                    Intent(requireContext(), WritingInputActivity::class.java)
                        .also { intent ->
                            intent.putExtra("titleId", activity.titleId)
                            // The cast selects the Serializable overload of putExtra, so a null
                            // practiceId is still passed as an extra.
                            intent.putExtra("practiceId", activity.practiceId as Serializable?)
                        }
                )
            }
        }
        return questionView
    }

    private fun showImage(imageUrl: String) {
        // The viewer opens from the tapped image view, is destroyed on dismiss, and loads through
        // Glide with the banner_default drawable.
        XPopup.Builder(requireContext())
            .isDestroyOnDismiss(true)
            .asImageViewer(
                questionView.image,
                imageUrl,
                true,
                requireActivity().getColor(R.color.white),
                -1,
                0,
                false,
                Color.BLACK,
                SmartGlideImageLoader(R.drawable.banner_default),
                { _, _ ->
                }).show()
    }
}
