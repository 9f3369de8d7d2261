/*
 * Full-screen activity that draws a hand bitmap, optionally overlaid with a decoration bitmap, and
 * slides it around as the device's accelerometer reports movement. onCreate reads AnswersSingleton
 * to decode both bitmaps, to show or hide a Glide-loaded effect image and to mirror the layout for
 * "left". It then centres a 3000-pixel square on the display and attaches a CustomDrawableView.
 * The sensor listener is registered in onResume and removed in onPause. Each accelerometer event
 * filters out gravity, shifts the shared x and y by the remaining acceleration, and invalidates
 * the view, whose onDraw redraws the bitmaps at that position.
 */
package com.pelrevan.move.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.pelrevan.move.R
import com.pelrevan.move.singleton.AnswersSingleton
import com.pelrevan.move.view.base.BaseActivity

class ShowHand : BaseActivity(), SensorEventListener {
    private lateinit var animation: ImageView
    private lateinit var close: ImageView
    private lateinit var frameLayout : FrameLayout
    private var sensorManager: SensorManager? = null
    private var accelerometer: Sensor? = null
    private var mCustomDrawableView: CustomDrawableView? = null
    private lateinit var metrics: DisplayMetrics
    lateinit var icon : Bitmap
    /**
     * Low-pass estimate of gravity per axis. Only indices 0 and 1 are ever updated, and both start
     * at zero, so the first few events read almost entirely as movement.
     */
    private val gravity = FloatArray(3)
    /**
     * Raw reading minus the filtered gravity, kept for axes 0 and 1 only.
     */
    private val linearAcceleration = FloatArray(3)
    val p = Paint()
    /**
     * Top-left corner of the drawn square; onCreate replaces the starting values and
     * onSensorChanged shifts them on every event.
     */
    var x : kotlin.Float = 200f
    var y : kotlin.Float = -50f
    lateinit var decoration : Bitmap
    /**
     * Replaced by 3000 in onCreate before the view is created, so onDraw never uses 1300.
     */
    internal var width = 1300
    internal var height = 1300

    // A custom ShapeDrawable that we would be working with
    internal var mDrawable = ShapeDrawable()

    // The view responsible for the drawing
    inner class CustomDrawableView(context: Context) : View(context) {
        // Both bitmaps are scaled into the same square, so the decoration lines up with the hand.
        // When objects is "nothing", a decoration is still decoded but never drawn.
        override fun onDraw(canvas: Canvas) {
            val rect: RectF = RectF(this@ShowHand.x, this@ShowHand.y,
                this@ShowHand.x + this@ShowHand.width, this@ShowHand.y + this@ShowHand.height)
            canvas.drawBitmap(icon, null, rect, p)
            if (AnswersSingleton.objects != "nothing")
                canvas.drawBitmap(decoration, null, rect, p)
        }

        init {
            mDrawable = ShapeDrawable(OvalShape())
            val paint: Paint = mDrawable.getPaint()
            paint.color = -0x8b53dd
            // Bounds start from this view's own position
            mDrawable.setBounds(x.toInt(), y.toInt(), x.toInt() + this@ShowHand.width, y.toInt() + this@ShowHand.height)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(R.layout.screenwithhand)
        frameLayout = findViewById(R.id.imageLayout)
        animation = findViewById(R.id.effect)
        close = findViewById(R.id.close)
        // Must run before the view is added, because onDraw reads the lateinit icon and
        // decoration.
        applyConfiguration()
        metrics = DisplayMetrics()
        val display = windowManager.defaultDisplay
        display.getMetrics(metrics)
        // Centres the square using integer division, for example on a 1080x2340 display: x = 540 -
        // 1500 = -960 and y = 1170 - 1500 = -330, so the square overhangs every edge.
        width = 3000
        height = width
        y = (metrics.heightPixels / 2 - height / 2).toFloat()
        x = (metrics.widthPixels / 2 - width / 2).toFloat()
        close.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                openActivity(true, StartActivity::class.java)
            }
        })
        if (AnswersSingleton.effects) {
            animation.visibility = View.VISIBLE
            Glide.with(this).load(R.drawable.xrayeffect).into(animation)
        } else
            animation.visibility = View.GONE
        // Mirrors the whole frame vertically, including the effect image and the hand view; any
        // other value leaves it unflipped.
        if (AnswersSingleton.orientation == "left")
            frameLayout.scaleY = -1f
        sensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager
        assert(sensorManager != null)
        accelerometer = sensorManager!!.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        mCustomDrawableView = CustomDrawableView(this)
        frameLayout.addView(mCustomDrawableView)
    }


    private fun applyConfiguration() {
        // "green" maps to the blue hand resource, and any unknown colour falls back to the
        // default.
        val config = when (AnswersSingleton.color) {
            "golden" -> R.drawable.goldenhand
            "green" -> R.drawable.bluehand
            "original" -> R.drawable.defaultcolor
            else -> R.drawable.defaultcolor
        }
        // Every branch yields a resource, so decoration is always initialised. "wolverine" with an
        // unrecognised colour gives default nails rather than claws.
        val decors = when (AnswersSingleton.objects) {
            "wolverine" -> {
                when (AnswersSingleton.color) {
                    "green" -> R.drawable.blueclaws
                    "golden" -> R.drawable.goldenwolverineclaws
                    "original" -> R.drawable.defaultclaws
                    else -> R.drawable.defaultnails
                }

            }
            "nails" -> when (AnswersSingleton.color) {
                "green" -> R.drawable.bluenails
                "golden" -> R.drawable.goldenneils
                else -> R.drawable.defaultnails
            }
            "nothing" -> R.drawable.defaultnails
            else
                -> R.drawable.defaultnails

        }
        icon = BitmapFactory.decodeResource(resources, config)
        decoration = BitmapFactory.decodeResource(resources, decors)
    }

    /**
     * Pairs with onPause, so the hand only moves while the screen is in the foreground;
     * sensorManager was set in onCreate.
     */
    override fun onResume() {
        super.onResume()
        sensorManager!!.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_GAME)
    }

    override fun onPause() {
        super.onPause()
        sensorManager!!.unregisterListener(this)
    }

    /**
     * Example with alpha 0.8 from a zero start: values[0] = 5 gives gravity 1.0, linear 4.0 and y
     * += 200; values[1] = 2 gives gravity 0.4, linear 1.6 and x -= 32. Axis 2 is ignored.
     */
    override fun onSensorChanged(sensorEvent: SensorEvent) {
        val mySensor = sensorEvent.sensor
        val alpha = 0.8f
        if (mySensor.type == Sensor.TYPE_ACCELEROMETER) {
            gravity[0] = alpha * gravity[0] + (1 - alpha) * sensorEvent.values[0]
            gravity[1] = alpha * gravity[1] + (1 - alpha) * sensorEvent.values[1]

            linearAcceleration[0] = sensorEvent.values[0] - gravity[0]
            linearAcceleration[1] = sensorEvent.values[1] - gravity[1]

            // Axis 1 moves x, axis 0 moves y, and y is scaled harder. The position is not clamped,
            // so the hand can drift off screen.
            x -= linearAcceleration[1] * 20
            y += linearAcceleration[0] * 50
            mCustomDrawableView?.invalidate()
        }
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {}


    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Reapplies the immersive flags whenever the window regains focus, so the bars are hidden
        // again after they reappear.
        if (hasFocus) {
            hideSystemUI()
        }
    }

    private fun hideSystemUI() {
        // Enables regular immersive mode.
        // For "lean back" mode, remove SYSTEM_UI_FLAG_IMMERSIVE.
        // Or for "sticky immersive," replace it with SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE
                // Set the content to appear under the system bars so that the
                // content doesn't resize when the system bars hide and show.
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                // Hide the nav bar and status bar
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN)
    }
}
