// Stand-in for AndEngine (org.andengine): only what the game calls, no GL, no sound output.
package org.andengine.entity;

public interface IEntity {
	void attachChild(IEntity pEntity);

	boolean detachSelf();

	IEntity getParent();

	float[] convertLocalToSceneCoordinates(float pX, float pY);

	void setX(float pX);

	void setY(float pY);

	void setAlpha(float pAlpha);

	void setScale(float pScale);

	void setRotation(float pRotation);

	void setColor(float pRed, float pGreen, float pBlue);
}
