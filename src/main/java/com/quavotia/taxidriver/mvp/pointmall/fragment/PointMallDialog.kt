/*
 * Builds a full-width dialog in which the user picks a product SKU from a tag flow layout, under a
 * main image. The Builder inflates its layout and sets it as content during construction. It wires
 * the adapter, the image and the click handlers only in showDialog, after show(). Selecting or
 * deselecting a SKU updates the summary texts and then forwards the event to an optional outer
 * listener. The outer listeners are read when an event fires, so a setter called at any point
 * before a tap still takes effect. The confirm button notifies its listener and closes the dialog.
 */
package com.quavotia.taxidriver.mvp.pointmall.fragment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.quavotia.common.base.BaseApplication
import com.quavotia.common.common.dialog.BaseDialog
import com.quavotia.taxidriver.R
import com.quavotia.taxidriver.mvp.pointmall.adapter.PointMallSkuAdapter
import com.quavotia.taxidriver.mvp.pointmall.bean.ProductSkuBean
import com.zhy.view.flowlayout.TagFlowLayout

class PointMallDialog {
    class Builder(
        context: Context,
        private val majorImgUrl: String,
        private val dataList: MutableList<ProductSkuBean>
    ) : BaseDialog.Builder<Builder>(context) {
        /**
         * Inflated with a null parent, so the root's XML layout params are ignored; initView sets
         * the width on the dialog instead.
         */
        private val view: View =
            LayoutInflater.from(context).inflate(R.layout.layout_dialog_point_mall, null)
        /**
         * Initializers run in declaration order, so view must be declared above this block; the
         * listener fields below start as null after initView has already run.
         */
        init {
            initView(view)
        }
        private var skuSelectedListener: OnSkuSelectedListener? = null
        private var skuUnSelectedListener: OnSkuUnSelectedListener? = null
        private var pointMallSureListener: OnPointMallSureListener? = null
        private fun initView(view: View) {
            setContentView(view)
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
            setCanceledOnTouchOutside(true)
        }
        /**
         * Runs on every showDialog, so each call builds a fresh adapter over the same dataList and
         * replaces the earlier click handlers.
         */
        private fun initData(view: View) {
            var tagFlowLayout = view.findViewById<TagFlowLayout>(R.id.point_mall_recycler)
            var adapter = PointMallSkuAdapter(getContext(), dataList)
            tagFlowLayout.setAdapter(adapter)
            Glide.with(BaseApplication.instance)
                .load(majorImgUrl)
                .centerCrop()
                .into(view.findViewById<ImageView>(R.id.iv_banner_dialog_ad))
            adapter.setOnSkuSelectedListener { productSkuInfo, position ->
                view.findViewById<TextView>(R.id.point_mall_select).setText("已选择"+productSkuInfo.skuName)
                // With originPoints 500 this reads "500积分起"; the empty string first forces string
                // concatenation.
                view.findViewById<TextView>(R.id.point_mall_point).setText(""+productSkuInfo.originPoints+"积分起")
                view.findViewById<TextView>(R.id.point_mall_inventory).setText("剩余库存"+productSkuInfo.dynamicData.stockCount)
                // Only the first attribute is shown, so each SKU needs at least one; an empty
                // attributes list throws IndexOutOfBoundsException here.
                view.findViewById<TextView>(R.id.point_mall_color).setText(productSkuInfo.attributes[0].attributeName+"："+productSkuInfo.attributes[0].attributeValue)
                view.findViewById<TextView>(R.id.point_mall_point).visibility=View.VISIBLE
                view.findViewById<TextView>(R.id.point_mall_inventory).visibility=View.VISIBLE
                view.findViewById<TextView>(R.id.point_mall_color).visibility=View.VISIBLE
                if (skuSelectedListener != null) {
                    skuSelectedListener!!.onSkuSelected(productSkuInfo, position)
                }
            }
            // INVISIBLE rather than GONE keeps the hidden texts' space, so the layout does not
            // shift while the user toggles SKUs.
            adapter.setOnSkuUnSelectedListener { productSkuInfo, position ->
                view.findViewById<TextView>(R.id.point_mall_select).text="请选择"
                view.findViewById<TextView>(R.id.point_mall_point).visibility=View.INVISIBLE
                view.findViewById<TextView>(R.id.point_mall_inventory).visibility=View.INVISIBLE
                view.findViewById<TextView>(R.id.point_mall_color).visibility=View.INVISIBLE
                if (skuUnSelectedListener != null) {
                    skuUnSelectedListener!!.onSkuUnSelected(productSkuInfo, position)
                }
            }
            view.findViewById<ImageView>(R.id.iv_banner_dialog_ad_close).setOnClickListener {
                dismiss()
            }
            // The listener is notified before the dismiss, and the dialog closes whether or not a
            // listener was set.
            view.findViewById<TextView>(R.id.tv_dialog_point_mall_sure).setOnClickListener {
                if(pointMallSureListener!=null){
                    pointMallSureListener!!.onPointMallSureSelected()
                }
                dismiss()
            }
        }
        fun showDialog() {
            show()
            initData(view)
        }
        fun setOnPointMallSureListener(listener: OnPointMallSureListener) {
            pointMallSureListener = listener
        }
        fun setOnSkuUnSelectedListener(listener: OnSkuUnSelectedListener) {
            skuUnSelectedListener = listener
        }
        fun setOnSkuSelectedListener(listener: OnSkuSelectedListener) {
            skuSelectedListener = listener
        }
        /**
         * As fun interfaces, these let Kotlin callers pass a lambda straight to the matching
         * setter.
         */
        fun interface OnSkuSelectedListener {
            fun onSkuSelected(bean: ProductSkuBean, position: Int)
        }
        fun interface OnSkuUnSelectedListener{
            fun onSkuUnSelected(bean: ProductSkuBean, position: Int)
        }

        fun interface OnPointMallSureListener{
            fun onPointMallSureSelected()
        }
    }


}
