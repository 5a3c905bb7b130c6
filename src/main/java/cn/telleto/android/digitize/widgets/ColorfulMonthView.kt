// The app's calendar month page whose marked days are filled with their scheme colour: the members its callers use.
package cn.telleto.android.digitize.widgets

import android.content.Context
import android.util.AttributeSet
import com.haibin.calendarview.BaseView

/**
 * Month page class handed to CalendarView.setMonthView; the calendar draws each day of its scheme
 * map as a disc in that day's scheme colour.
 */
class ColorfulMonthView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : BaseView(context, attrs)
