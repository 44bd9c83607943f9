// Stands in for com.yuyakaido.android.cardstackview.CardStackLayoutManager of the CardStackView
// library, which no registry serves. Only the members the app uses are here.
package com.yuyakaido.android.cardstackview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Lays the adapter's items out as a stack of cards, each filling the view: the card at the top
 * position on top, up to visibleCount cards in all, each one under it a step smaller. The top
 * card leaves by CardStackView.swipe() or by a drag past the swipe threshold in one of the allowed
 * directions, and the last one that left comes back by CardStackView.rewind(). Each step is
 * reported to the CardStackListener.
 */
public class CardStackLayoutManager extends RecyclerView.LayoutManager {

    private final CardStackListener listener;

    private int visibleCount = 3;
    private float scaleInterval = 0.95f;
    private float swipeThreshold = 0.3f;
    private float maxDegree = 20.0f;
    private List<Direction> directions = Direction.HORIZONTAL;
    private boolean canScrollHorizontal = true;
    private boolean canScrollVertical = true;
    private SwipeableMethod swipeableMethod = SwipeableMethod.AutomaticAndManual;
    private SwipeAnimationSetting swipeAnimationSetting = new SwipeAnimationSetting.Builder().build();
    private RewindAnimationSetting rewindAnimationSetting = new RewindAnimationSetting.Builder().build();

    private int topPosition = 0;
    // How far the top card has been dragged, in pixels.
    private float dragX;
    private float dragY;
    private boolean animating;
    private boolean rewindPending;
    private boolean appearPending;

    public CardStackLayoutManager(Context context, CardStackListener listener) {
        this.listener = listener;
    }

    /**
     * Only None exists here: the cards sit centred under the top one, so they are only scaled and
     * the translation interval has nothing to apply to.
     */
    public void setStackFrom(StackFrom stackFrom) {
    }

    public void setVisibleCount(int visibleCount) {
        this.visibleCount = visibleCount;
        requestLayout();
    }

    /** The step by which the cards under the top one peek out; see setStackFrom. */
    public void setTranslationInterval(float translationInterval) {
    }

    public void setScaleInterval(float scaleInterval) {
        this.scaleInterval = scaleInterval;
        requestLayout();
    }

    /** The share of the card's size a drag must pass to swipe the card when it is let go. */
    public void setSwipeThreshold(float swipeThreshold) {
        this.swipeThreshold = swipeThreshold;
    }

    /** The tilt, in degrees, of a card dragged or swiped fully sideways. */
    public void setMaxDegree(float maxDegree) {
        this.maxDegree = maxDegree;
    }

    public void setDirections(List<Direction> directions) {
        this.directions = directions;
    }

    public void setCanScrollHorizontal(boolean canScrollHorizontal) {
        this.canScrollHorizontal = canScrollHorizontal;
    }

    public void setCanScrollVertical(boolean canScrollVertical) {
        this.canScrollVertical = canScrollVertical;
    }

    public void setSwipeableMethod(SwipeableMethod swipeableMethod) {
        this.swipeableMethod = swipeableMethod;
    }

    /**
     * The interpolator eases in the overlays a card may hold for each direction; the app's cards
     * hold none, so nothing uses it.
     */
    public void setOverlayInterpolator(Interpolator interpolator) {
    }

    public void setSwipeAnimationSetting(SwipeAnimationSetting swipeAnimationSetting) {
        this.swipeAnimationSetting = swipeAnimationSetting;
    }

    public void setRewindAnimationSetting(RewindAnimationSetting rewindAnimationSetting) {
        this.rewindAnimationSetting = rewindAnimationSetting;
    }

    /** The adapter position of the card on top; after a swipe it points past the swiped card. */
    public int getTopPosition() {
        return topPosition;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int itemCount = state.getItemCount();
        topPosition = Math.min(topPosition, itemCount);
        int last = Math.min(topPosition + visibleCount, itemCount) - 1;
        // Added from the bottom of the stack up, so the top card is drawn last.
        for (int position = last; position >= topPosition; position--) {
            View view = recycler.getViewForPosition(position);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            layoutDecoratedWithMargins(view, getPaddingLeft(), getPaddingTop(),
                    getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
            int level = position - topPosition;
            float scale = 1f - level * (1f - scaleInterval);
            view.setScaleX(scale);
            view.setScaleY(scale);
            view.setTranslationX(0f);
            view.setTranslationY(0f);
            view.setRotation(0f);
        }
        if (!animating) {
            applyDrag();
        }
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        if (rewindPending) {
            rewindPending = false;
            animateRewind();
        }
        if (appearPending) {
            appearPending = false;
            postOnAnimation(() -> {
                View top = findViewByPosition(topPosition);
                if (top != null) {
                    listener.onCardAppeared(top, topPosition);
                }
            });
        }
    }

    @Override
    public boolean canScrollHorizontally() {
        return canScrollHorizontal && canDrag();
    }

    @Override
    public boolean canScrollVertically() {
        return canScrollVertical && canDrag();
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        dragX -= dx;
        onDragged();
        return dx;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        dragY -= dy;
        onDragged();
        return dy;
    }

    /**
     * When a drag is let go, the card leaves if it passed the threshold in an allowed direction,
     * and goes back otherwise.
     */
    @Override
    public void onScrollStateChanged(int state) {
        if (state != RecyclerView.SCROLL_STATE_IDLE || animating || (dragX == 0f && dragY == 0f)) {
            return;
        }
        Direction direction = dragDirection();
        if (dragRatio() >= swipeThreshold && directions.contains(direction)) {
            swipe(direction, swipeAnimationSetting.getDuration(), swipeAnimationSetting.getInterpolator());
        } else {
            View top = findViewByPosition(topPosition);
            dragX = 0f;
            dragY = 0f;
            if (top != null) {
                top.animate().translationX(0f).translationY(0f).rotation(0f)
                        .setDuration(swipeAnimationSetting.getDuration())
                        .setInterpolator(new LinearInterpolator()).start();
            }
            listener.onCardCanceled();
        }
    }

    /** Moves the top card out as the swipe animation setting says. */
    void swipe() {
        swipe(swipeAnimationSetting.getDirection(), swipeAnimationSetting.getDuration(),
                swipeAnimationSetting.getInterpolator());
    }

    /** Brings the last swiped card back as the rewind animation setting says. */
    void rewind() {
        if (animating || topPosition == 0) {
            return;
        }
        animating = true;
        dragX = 0f;
        dragY = 0f;
        topPosition--;
        rewindPending = true;
        requestLayout();
    }

    private void swipe(Direction direction, int duration, Interpolator interpolator) {
        View top = findViewByPosition(topPosition);
        if (animating || top == null) {
            return;
        }
        animating = true;
        listener.onCardDisappeared(top, topPosition);
        float width = getWidth();
        float height = getHeight();
        float toX = direction == Direction.Left ? -2 * width : direction == Direction.Right ? 2 * width : dragX;
        float toY = direction == Direction.Top ? -2 * height : direction == Direction.Bottom ? 2 * height : dragY;
        float toRotation = direction == Direction.Left ? -maxDegree : direction == Direction.Right ? maxDegree : 0f;
        top.animate().translationX(toX).translationY(toY).rotation(toRotation)
                .setDuration(duration).setInterpolator(interpolator)
                .withEndAction(() -> {
                    animating = false;
                    dragX = 0f;
                    dragY = 0f;
                    topPosition++;
                    appearPending = true;
                    requestLayout();
                    listener.onCardSwiped(direction);
                }).start();
    }

    private void animateRewind() {
        View top = findViewByPosition(topPosition);
        if (top == null) {
            animating = false;
            return;
        }
        Direction from = rewindAnimationSetting.getDirection();
        float width = getWidth();
        float height = getHeight();
        top.setTranslationX(from == Direction.Left ? -width : from == Direction.Right ? width : 0f);
        top.setTranslationY(from == Direction.Top ? -height : from == Direction.Bottom ? height : 0f);
        top.animate().translationX(0f).translationY(0f).rotation(0f)
                .setDuration(rewindAnimationSetting.getDuration())
                .setInterpolator(rewindAnimationSetting.getInterpolator())
                .withEndAction(() -> {
                    animating = false;
                    listener.onCardRewound();
                }).start();
    }

    private boolean canDrag() {
        return swipeableMethod == SwipeableMethod.AutomaticAndManual && !animating
                && topPosition < getItemCount();
    }

    private void onDragged() {
        applyDrag();
        listener.onCardDragging(dragDirection(), Math.min(1f, dragRatio()));
    }

    private void applyDrag() {
        View top = findViewByPosition(topPosition);
        if (top != null) {
            top.setTranslationX(dragX);
            top.setTranslationY(dragY);
            top.setRotation(getWidth() == 0 ? 0f : maxDegree * dragX / getWidth());
        }
    }

    private Direction dragDirection() {
        if (Math.abs(dragX) >= Math.abs(dragY)) {
            return dragX < 0 ? Direction.Left : Direction.Right;
        }
        return dragY < 0 ? Direction.Top : Direction.Bottom;
    }

    private float dragRatio() {
        if (Math.abs(dragX) >= Math.abs(dragY)) {
            return getWidth() == 0 ? 0f : Math.abs(dragX) / getWidth();
        }
        return getHeight() == 0 ? 0f : Math.abs(dragY) / getHeight();
    }
}
