/*
 * Pairs one product, typed as CommodityMaterialsBean.ProductsBean, with a page of materials typed
 * as MaterialRecommendBean.MaterialsBean. Because it reuses those two types, any change to them
 * reshapes this bean too, and both fields are null until set.
 */
package com.melnoria.app.businessmodule.materialmodule.commodity_materials.bean;

import com.melnoria.app.businessmodule.materialmodule.index.beans.MaterialRecommendBean;
import java.util.List;

/**
 * One product and a page of its materials.
 */
public class MaterialsDetailBean {

    private CommodityMaterialsBean.ProductsBean product;
    private List<MaterialRecommendBean.MaterialsBean> materials;

    public CommodityMaterialsBean.ProductsBean getProduct() {
        return product;
    }

    public void setProduct(CommodityMaterialsBean.ProductsBean product) {
        this.product = product;
    }

    public List<MaterialRecommendBean.MaterialsBean> getMaterials() {
        return materials;
    }

    public void setMaterials(List<MaterialRecommendBean.MaterialsBean> materials) {
        this.materials = materials;
    }
}
