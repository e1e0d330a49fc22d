package com.torlevex.api.model.others;

/**
 * Marks a part of a product's detail (its bundle and configurable options).
 */
public interface IProductDetail {
}
