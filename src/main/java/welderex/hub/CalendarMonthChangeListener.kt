// The app's result-page calendar month listener under the name the exam result page uses: the same class as MonthChangeListener.
package welderex.hub

typealias CalendarMonthChangeListener = MonthChangeListener
