// Stand-in for the SimpleRatingBar library's ScaleRatingBar: a row of stars; tapping a star sets
// the rating to that star's number.
package com.willy.ratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class ScaleRatingBar extends LinearLayout {

    private float rating;

    public ScaleRatingBar(Context context) {
        this(context, null);
    }

    public ScaleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setNumStars(5);
    }

    /** Replaces the stars with numStars new ones, keeping the rating within them. */
    public void setNumStars(int numStars) {
        removeAllViews();
        for (int i = 1; i <= numStars; i++) {
            ImageView star = new ImageView(getContext());
            float starRating = i;
            star.setOnClickListener(v -> setRating(starRating));
            addView(star, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        setRating(rating);
    }

    public float getRating() {
        return rating;
    }

    /** Kept within 0..number of stars; stars up to the rating are drawn filled. */
    public void setRating(float rating) {
        this.rating = Math.max(0f, Math.min(getChildCount(), rating));
        for (int i = 0; i < getChildCount(); i++) {
            ((ImageView) getChildAt(i)).setImageResource(i < this.rating
                    ? android.R.drawable.btn_star_big_on : android.R.drawable.btn_star_big_off);
        }
    }
}
