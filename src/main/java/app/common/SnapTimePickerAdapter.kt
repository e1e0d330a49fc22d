/*
 * RecyclerView adapter that shows a list of integers as two-digit labels for a time picker.
 * setNumbers replaces the whole list and triggers a full rebind. indexOfValue and valueAt
 * translate between a value and its adapter position. Each returns -1 when nothing matches or when
 * no list has been set.
 */
package app.common

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

class SnapTimePickerAdapter(

) : RecyclerView.Adapter<SnapTimeViewHolder>() {
    /**
     * Null until setNumbers is called; getItemCount treats null as zero items.
     */
    private var numbers: List<Int>? = null

    fun setNumbers(numbers: List<Int>?) {
        this.numbers = numbers
        notifyDataSetChanged()
    }

    /**
     * Linear scan that returns the first matching position, so duplicate values map to their
     * earliest index.
     */
    fun indexOfValue(value: Int): Int {
        numbers?.forEachIndexed { index, i ->
            if (value == i) {
                return index
            }

        }
        return -1
    }


    override fun getItemCount(): Int {
        return numbers?.size ?: 0
    }

    /**
     * Scans instead of indexing, so an out-of-range position yields -1 rather than throwing.
     */
    fun valueAt(position: Int): Int {
        numbers?.forEachIndexed { index, i ->
            if (position == index) {
                return i
            }

        }
        return -1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SnapTimeViewHolder {

        return SnapTimeViewHolder(
            SnapTimePickerBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: SnapTimeViewHolder, position: Int) {
        // Pads to two digits, e.g. 5 becomes "05" while 12 stays "12".
        holder.bind(
            numbers?.get(position)
                ?.toString()
                ?.padStart(2, '0')
        )
    }
}
