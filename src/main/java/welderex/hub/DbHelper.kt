// The app's database helper under the name BaseApplication and the hub stores use: DatabaseHelper.
package welderex.hub

typealias DbHelper = DatabaseHelper
