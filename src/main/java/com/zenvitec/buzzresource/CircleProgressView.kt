/*
 * Draws a circular progress indicator in three layers: a filled background disc, a full guide
 * ring, and a progress arc that starts at twelve o'clock and grows clockwise. The constructor
 * reads the range, progress and colour resource ids from XML attributes, then sets up one paint
 * per layer. onLayout sizes a square from the view's smaller side, and onDraw turns the stored
 * progress into an arc angle on every frame. Each public setter stores its value, updates the
 * matching paint where there is one, and calls invalidate so the next onDraw uses it.
 */
package com.zenvitec.buzzresource

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

/**
 * JvmOverloads generates the Java constructors, including the (Context, AttributeSet) one that
 * layout inflation calls.
 */
class CircleProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {

    private val DEFAULT_MIN_PROGRESS: Int = 0
    /**
     * Sentinel for setProgressColor that leaves the guide colour as it is.
     */
    private val RESOURCE_NOT_SET = -1
    private val DEFAULT_MAX_PROGRESS: Int = 100
    private val paintProgress: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val paintProgressGuide: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val paintProgressBackground: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val ovalProgress = RectF()
    private val ovalProgressBackground = RectF()

    private var colorIdProgress: Int = R.color.bz_circle_progress_view_progress
    private var colorIdProgressGuide: Int = R.color.bz_circle_progress_view_guide
    private var colorIdProgressBackground: Int = android.R.color.transparent
    private var minProgress: Int = 0
    private var maxProgress: Int = 0
    private var progress: Int = 0
    private val strokeWidth: Float
    private var sweepAngle = 0f

    init {
        val array = context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.CircleProgressView,
                0, 0
        )
        minProgress = array.getInteger(R.styleable.CircleProgressView_min_progress, DEFAULT_MIN_PROGRESS)
        maxProgress = array.getInteger(R.styleable.CircleProgressView_max_progress, DEFAULT_MAX_PROGRESS)
        progress = array.getInteger(R.styleable.CircleProgressView_progress, 0)
        colorIdProgress = array.getResourceId(R.styleable.CircleProgressView_color_progress, R.color.bz_circle_progress_view_progress)
        colorIdProgressGuide = array.getResourceId(R.styleable.CircleProgressView_color_progress_guide, R.color.bz_circle_progress_view_guide)
        colorIdProgressBackground = array.getResourceId(R.styleable.CircleProgressView_color_background, android.R.color.transparent)
        array.recycle()
        // The stroke width comes from a fixed dimension resource, not from an attribute, and
        // getDimensionPixelSize rounds it to whole pixels.
        strokeWidth = resources.getDimensionPixelSize(R.dimen.bz_circle_progress_view_stroke_border).toFloat()

        paintProgress.color = ContextCompat.getColor(context, colorIdProgress)
        paintProgress.strokeWidth = strokeWidth
        paintProgress.style = Paint.Style.STROKE

        paintProgressGuide.color = ContextCompat.getColor(context, colorIdProgressGuide)
        paintProgressGuide.strokeWidth = strokeWidth
        paintProgressGuide.style = Paint.Style.STROKE

        // No style is set here, so this paint keeps Paint's default fill style and the background
        // is drawn as a solid disc.
        paintProgressBackground.color = ContextCompat.getColor(context, colorIdProgressBackground)

        // This runs after the range is read so that the attribute value is clamped to it:
        // max_progress 50 with progress 80 stores 50.
        setProgress(progress)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val minDimen = minOf(width, height)
        // Insetting by half the stroke keeps the ring inside the view. A 200 by 120 view with a 10
        // px stroke gets the oval 5,5 to 115,115, anchored at the top left.
        ovalProgress.set(0f + strokeWidth / 2, 0f + strokeWidth / 2, minDimen - strokeWidth / 2, minDimen - strokeWidth / 2)
        ovalProgressBackground.set(0f, 0f, minDimen.toFloat(), minDimen.toFloat())
    }

    override fun onDraw(canvas: Canvas?) {
        canvas?.apply {
            // The sweep is progress's share of the range, so min 10, max 110 and progress 35
            // gives 90 degrees. A range where max equals min divides by zero.
            sweepAngle = (progress - minProgress).toFloat() / (maxProgress - minProgress) * 360f
            // With useCenter true, a full 360 degree sweep fills the whole disc.
            drawArc(ovalProgressBackground, 0f, 360f, true, paintProgressBackground)
            drawArc(ovalProgress, 0f, 360f, false, paintProgressGuide)
            // A start angle of -90 is the top of the circle, and positive sweeps run clockwise.
            drawArc(ovalProgress, -90f, sweepAngle, false, paintProgress)
        }
        super.onDraw(canvas)
    }

    /**
     * Set progress bar color.
     */
    @JvmOverloads
    fun setProgressColor(colorIdProgress: Int, colorIdProgressGuide: Int = RESOURCE_NOT_SET) {
        this.colorIdProgress = colorIdProgress
        paintProgress.color = ContextCompat.getColor(context, colorIdProgress)
        // If the caller passes only the progress colour, or passes -1 for the guide, the guide
        // paint stays unchanged.
        if (colorIdProgressGuide != RESOURCE_NOT_SET) {
            this.colorIdProgressGuide = colorIdProgressGuide
            paintProgressGuide.color = ContextCompat.getColor(context, colorIdProgressGuide)
        }
        invalidate()
    }

    /**
     * Set progress settings
     */
    fun setProgressSettings(minProgress: Int, maxProgress: Int) {
        // Only the bounds are stored here, and the sweep picks them up on the next draw.
        this.minProgress = minProgress
        this.maxProgress = maxProgress
        invalidate()
    }

    /**
     * Set progress bar.
     */
    fun setProgress(progress: Int) {
        // Values at or below the minimum become minProgress, and values at or above the maximum
        // become maxProgress.
        this.progress = if (progress <= minProgress) {
            minProgress
        } else if (progress >= maxProgress) {
            maxProgress
        } else {
            progress
        }
        invalidate()
    }

    /**
     * Set progress bar background.
     */
    fun setProgressBackgroundColor(colorId: Int) {
        colorIdProgressBackground = colorId
        paintProgressBackground.color = ContextCompat.getColor(context, colorId)
        invalidate()
    }
}
