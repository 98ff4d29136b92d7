/*
 * Shows one tutorial page, chosen by the section number stored in its arguments, filling title,
 * subtitle, message and image from the matching Tutorial.Page. On the first page, the first time
 * its view is built, only the title shows and the other views appear after one second. Views are
 * bound in onCreateView and unbound in onDestroyView.
 */
package com.galvetro.social.feature.tutorial.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.galvetro.social.R;
import com.galvetro.social.feature.tutorial.model.Tutorial;

public class TutorialFragment extends Fragment {

    private Unbinder unbinder;

    @BindView(R.id.tutorial_msg)
    TextView message;
    @BindView(R.id.tutorial_image)
    ImageView icon;
    @BindView(R.id.tutorial_title)
    TextView title;
    @BindView(R.id.tutorial_subtitle)
    TextView subtitle;
    @BindView(R.id.tutorial_entry_animation_space)
    View animationSpace;

    /**
     * Kept on the fragment instance, so a later onCreateView on the same instance shows the page
     * at once instead of repeating the staged reveal.
     */
    boolean animationShown;

    /**
     * Returns a new instance of this fragment for the given section
     * number.
     */
    public static TutorialFragment newInstance(int sectionNumber) {
        // The section number travels in the arguments Bundle, which the framework keeps when it
        // recreates the fragment.
        TutorialFragment fragment = new TutorialFragment();
        Bundle args = new Bundle();
        args.putInt("section_number", sectionNumber);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_tutorial, container, false);

        unbinder = ButterKnife.bind(this, rootView);

        int sectionNumber = getArguments().getInt("section_number");

        // sectionNumber must be a valid index; the pager adapter passes positions from 0 to
        // pages.length - 1.
        Tutorial.Page page = Tutorial.pages[sectionNumber];

        title.setText(page.titleRes);
        subtitle.setText(page.subtitleRes);
        // The message string is parsed as HTML so markup inside the resource is rendered as styled
        // text.
        message.setText(Html.fromHtml(getString(page.messageRes)));
        // A zero icon id skips setImageResource and leaves the image as the layout defines it.
        if (page.iconRes > 0) {
            icon.setImageResource(page.iconRes);
        }

        // first page: show only the title at first, the rest follows after a delay
        if (sectionNumber == 0 && !animationShown) {
            icon.setVisibility(View.GONE);
            message.setVisibility(View.GONE);
            subtitle.setVisibility(View.GONE);
            animationSpace.setVisibility(View.VISIBLE);

            rootView.postDelayed(() -> {
                // The delayed action may run after onDestroyView has nulled the bound views; a
                // null icon means the view is gone and nothing is changed.
                if (icon != null) {
                    animationSpace.setVisibility(View.GONE);

                    icon.setVisibility(View.VISIBLE);
                    message.setVisibility(View.VISIBLE);
                    subtitle.setVisibility(View.VISIBLE);
                }
            }, 1000);

            animationShown = true;
        }


        return rootView;
    }

    @Override
    public void onDestroyView() {
        unbinder.unbind();
        super.onDestroyView();
    }

}
