/*
 * Shows exactly two summary cards in a RecyclerView, each built from a `MyData` entry. The list
 * starts with two placeholder entries whose value is "--" until `addData` replaces them.
 * `onBindViewHolder` copies an entry into a code-built `ItemView`, picks the background image by
 * position and reports clicks by index to the optional `CardItemOnclick`. `ItemView` places its
 * four children by hand inside a fixed 166×102 dp box. `MyData` is `Parcelable`, so entries can be
 * written into and read back from a `Parcel`.
 */
package com.alvenia.ielts.ui.adpater

import android.content.Context
import android.graphics.Typeface
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.alvenia.ielts.R
import com.alvenia.ielts.ui.view.CustomLayout

class MineCardItemAdapter(
    val context: Context,
    public val mCardItemOnclick: CardItemOnclick? = null
) :
    RecyclerView.Adapter<MineCardItemAdapter.ViewHolder>() {
    /**
     * Binding reads this list by position. `getListData` returns this same live list, so callers
     * that change it change what the next bind shows.
     */
    val list = arrayListOf<MyData>()

    init {
        list.add(MyData(R.mipmap.icon_mine_collect, "收藏/错题本", "--", "题"))
        list.add(MyData(R.mipmap.icon_mine_target, "我的目标", "--", "分"))
    }

    public fun getListData() = list

    /**
     * Replaces every entry and redraws all cards. Because the count is fixed at two, `datas` needs
     * at least two entries, and entries past the second are never shown.
     */
    public fun addData(datas: ArrayList<MyData>) {
        list.clear()
        list.addAll(datas)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemView(parent.context))
    }

    override fun getItemCount(): Int {
        // Fixed at two whatever the list holds. Positions 0 and 1 map to the collect card and the
        // target card.
        return 2
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.view.apply {
            val entity = list[position]
            aim.text = entity.name
            icon.setImageResource(entity.icon)
            number.text = entity.number
            numberText.text = entity.company
            holder.itemView.setOnClickListener {
                // `position` is captured when the row is bound, so the callback gets 0 or 1.
                mCardItemOnclick?.onCardItemOnclick(position)
            }

        }

        // Position 0 gets the collect background and every other position gets the target
        // background. This matches the order of the two entries added in `init`.
        if (position == 0) {
            holder.view.background =
                ResourcesCompat.getDrawable(
                    holder.itemView.resources,
                    R.mipmap.img_mine_collect,
                    holder.itemView.resources.newTheme()
                )
        } else {
            holder.view.background = ResourcesCompat.getDrawable(
                holder.itemView.resources,
                R.mipmap.img_mine_target,
                holder.itemView.resources.newTheme()
            )
        }
    }

    /**
     * Card view that builds its children in code. It needs no layout XML, and its text is
     * overwritten on bind.
     */
    class ItemView(
        context: Context,
        attributeSet: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : CustomLayout(context, attributeSet, defStyleAttr) {
        val icon: ImageView
        val aim: TextView
        val number: TextView
        val numberText: TextView

        /**
         * Children are added in the order icon, label, value, unit. -2 is `WRAP_CONTENT`, so each
         * text view is sized to its text.
         */
        init {
            icon = ImageView(context).also {
                it.setImageResource(R.mipmap.icon_mine_target)
                addView(it, 16.dp, 16.dp)
            }

            aim = TextView(context).also {
                it.text = "我的目标"
                it.textSize = 14f
                it.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                it.setTextColor(getColor(R.color.text_gray))
                addView(it, -2, -2)
            }

            number = TextView(context).also {
                it.text = "99"
                it.textSize = 22f
                it.typeface = it.resources.getFont(R.font.d_din_bold)
                it.setTextColor(getColor(R.color.text_black))
                addView(it, -2, -2)
            }
            numberText = TextView(context).also {
                it.text = "分"
                it.textSize = 12f
                it.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                it.setTextColor(getColor(R.color.text_gray))
                addView(it, -2, -2)
            }
        }

        /**
         * The measured size always ends up 166×102 dp, whatever size the parent asks for.
         */
        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            setMeasuredDimension(
                166.dp, 102.dp
            )
        }

        override fun onMeasureChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            forEachAutoMeasure()
        }

        /**
         * The icon sits 20 dp in from the top-left corner, with the label 4 dp to its right. The
         * value sits on the icon's left edge, 20 dp above the bottom. The unit's top is chosen so
         * that both baselines line up: with `number.top` 60, `number.baseline` 22 and
         * `numberText.baseline` 12, the unit's top is 70 and both baselines fall at 82.
         */
        override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
            layout(icon, 20.dp, 20.dp)
            layout(aim, icon.right + 4.dp, inControlsVerticalCenter(aim, icon))
            layout(number, icon.left, measuredHeight - number.measuredHeight - 20.dp)
            layout(
                numberText,
                number.right + 4.dp,
                number.top + number.baseline - numberText.baseline
            )
        }
    }

    /**
     * The parcel must be read in the order it is written: the icon int, then name, number and
     * company. Changing one side without the other mixes up the fields.
     */
    data class MyData(
        val icon: Int,
        val name: String,
        val number: String,
        val company: String
    ) : Parcelable {
        companion object CREATOR : Parcelable.Creator<MyData> {
            override fun createFromParcel(parcel: Parcel): MyData {
                return MyData(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<MyData?> {
                return arrayOfNulls(size)
            }
        }

        override fun writeToParcel(dest: Parcel, flag: Int) {
            dest.writeInt(icon)
            dest.writeString(name)
            dest.writeString(number)
            dest.writeString(company)
        }

        override fun describeContents(): Int {
            return 0
        }
    }

    /**
     * Keeps the holder's view typed as `ItemView`, so binding can reach its child views without
     * casts.
     */
    class ViewHolder(itemView: ItemView) : RecyclerView.ViewHolder(itemView) {
        val view = itemView
    }


    /**
     * Receives the card index, 0 or 1, of the tapped card.
     */
    public interface CardItemOnclick {
        public fun onCardItemOnclick(index: Int)
    }
}
