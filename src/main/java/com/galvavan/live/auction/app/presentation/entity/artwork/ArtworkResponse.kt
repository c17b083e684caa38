/*
 * Declares an empty class with no properties, constructor parameters or members.
 */
package com.galvavan.live.auction.app.presentation.entity.artwork

class ArtworkResponse
