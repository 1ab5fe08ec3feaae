/*
 * Keeps the 8-by-8 grid of pieces, indexed [x][y] with row 0 at the top, and runs one tick of game
 * logic per step() call. Each step drops pieces one row into air, spawns pieces into empty top
 * cells every spawnInterval steps, and, once nothing moves, removes same-type groups, turning them
 * into fading scraps, charge, score and popups. swapAt() rotates a 2-by-2 block. reset() must run
 * first.
 */
package com.zenralio.rotateme.actors;

import com.badlogic.gdx.scenes.scene2d.Stage;
import com.zenralio.rotateme.tool.AssetLoader;
import com.zenralio.rotateme.tool.GameSettings;
import com.zenralio.rotateme.tool.SoundName;
import com.zenralio.rotateme.tool.TexturePicker;
import com.zenralio.rotateme.tool.TextureName;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class Board
{
	/**
	 * Pieces are created only in reset(); removal turns a piece into air, and moves only swap
	 * references between cells.
	 */
	private MovablePiece[][] board;
	/**
	 * Cells chosen for removal in the current settled step.
	 */
	private boolean[][] mask;
	/**
	 * Scratch mask for one flood fill by countConnected, renewed before each fill.
	 */
	private boolean[][] mergeMask;
	private List<FadingTile> scraps;
	private List<FloatingNumber> floatingNumbers;

	private Stage stage;

	private int moveCount = 0;

	private BonusCounter scoreCounter;
	private ChargeBar bar;

	public Board(Stage stage, BonusCounter scoreCounter, ChargeBar bar)
	{
		this.stage = stage;
		this.scoreCounter = scoreCounter;
		this.bar = bar;
	}

	/**
	 * Rotates the 2-by-2 block anchored at x and y (0 to 6) whose top-left piece contains the
	 * touch, only if none of its four pieces is moving. Pieces go clockwise on screen: bottom-left
	 * to top-left, bottom-right to bottom-left, top-right to bottom-right, top-left to top-right,
	 * each shifted toward its new cell.
	 */
	public void swapAt(float xTouch, float yTouch)
	{
		for (int x = 0; x < 7; x++)
		{
			for (int y = 0; y < 7; y++)
			{
				boolean condition = !board[x][y].isMoving()
						&& !board[x][y + 1].isMoving()
						&& !board[x + 1][y].isMoving()
						&& !board[x + 1][y + 1].isMoving();
				if (condition && board[x][y].isInside(xTouch, yTouch))
				{
					// Pick the rotate sound by the current score value
					if ((!GameSettings.comboX3 && bar.getScoreValue() >= 20) || 
						(GameSettings.comboX3 && bar.getScoreValue() >= 30))
					{
						// rotate1 plays at the charge bar's upper tier, 20 without comboX3 or 30
						// with it.
						AssetLoader.getInstance().playSound(SoundName.rotate1);
					} else
					{
						AssetLoader.getInstance().playSound(SoundName.rotate2);
					}

					MovablePiece tmpPiece = board[x][y];

					board[x][y] = board[x][y + 1];
					board[x][y].shiftY(1);

					board[x][y + 1] = board[x + 1][y + 1];
					board[x][y + 1].shiftX(-1);

					board[x + 1][y + 1] = board[x + 1][y];
					board[x + 1][y + 1].shiftY(-1);

					board[x + 1][y] = tmpPiece;
					board[x + 1][y].shiftX(1);
				}
			}
		}
	}

	public boolean isSettled()
	{
		for (int x = 0; x < 8; x++)
		{
			for (int y = 0; y < 8; y++)
			{
				if (board[x][y].isMoving())
				{
					return false;
				}
			}
		}
		return true;
	}

	public void step()
	{
		moveCount++;
		for (int x = 0; x < 8; x++)
		{
			// Going from row 6 up means a piece moved into row y + 1 is not visited again, so each
			// piece falls at most one row per step; a piece at row 5 over air at rows 6 and 7
			// reaches row 7 after two steps.
			for (int y = 6; y >= 0; y--)
			{
				// Ask if any pieces below this is air.
				if (board[x][y].getType() != TextureName.air
						&& board[x][y + 1].getType() == TextureName.air)
				{
					// if so, swap them.
					MovablePiece tmpPiece = board[x][y + 1];

					board[x][y + 1] = board[x][y];
					board[x][y + 1].shiftY(-1);

					board[x][y] = tmpPiece;
					board[x][y].shiftY(1);
				}
			}
		}

		// spawn new
		if (moveCount % GameSettings.spawnInterval == 0)
		{
			// New pieces spawn only when moveCount is a multiple of GameSettings.spawnInterval.
			for (int x = 0; x < 8; x++)
			{
				if (board[x][0].getType() == TextureName.air)
				{
					// countConnected returns the group size minus the start, so this rerolls until
					// the new piece would not join a group of three or more.
					do
					{
						board[x][0].setType(TexturePicker.nextTexture());
						mergeMask = new boolean[8][8];
					} while (countConnected(mergeMask, x, 0) >= 2);

					// The piece starts one cell above row 0 and is retargeted to row 0. A delay
					// of columnDelay * x staggers the columns.
					float spawnY = GameSettings.topRowY + GameSettings.cellSize;
					float targetY = GameSettings.topRowY + GameSettings.cellSize;
					float firstDelay = GameSettings.columnDelay * x;
					board[x][0].setYAndDelay(spawnY, targetY, firstDelay);

					board[x][0].setTargetY(GameSettings.topRowY);
				}
			}
		}

		// detect and remove when board is settled
		if (isSettled())
		{
			mask = new boolean[8][8];
			List<float[]> list = new ArrayList<>();

			for (int x = 0; x < 8; x++)
			{
				for (int y = 0; y < 8; y++)
				{
					if (!mask[x][y])
					{
						mergeMask = new boolean[8][8];
						// count excludes the starting piece, so count >= 3 means four or more
						// connected pieces of one type; air gives 0.
						int count = countConnected(mergeMask, x, y);
						// at least 3 balls in a group
						if (count >= 3)
						{
							int blastCount = 0;
							// Detect super ball
							if (GameSettings.explosion
									&& board[x][y].getType() == TextureName.red)
							{
								// Every orthogonal neighbor of a red group joins the removal
								// whatever its type, air included; blastCount counts those outside
								// the group.
								boolean[][] maskSuper = new boolean[8][8];

								for (int x1 = 0; x1 < 8; x1++)
								{
									for (int y1 = 0; y1 < 8; y1++)
									{
										if (mergeMask[x1][y1])
										{
											if (x1 + 1 < 8)
											{
												maskSuper[x1 + 1][y1] = true;
											}
											if (x1 - 1 >= 0)
											{
												maskSuper[x1 - 1][y1] = true;
											}
											if (y1 + 1 < 8)
											{
												maskSuper[x1][y1 + 1] = true;
											}
											if (y1 - 1 >= 0)
											{
												maskSuper[x1][y1 - 1] = true;
											}

										}
									}
								}

								for (int x1 = 0; x1 < 8; x1++)
								{
									for (int y1 = 0; y1 < 8; y1++)
									{
										if (maskSuper[x1][y1])
										{
											if (mergeMask[x1][y1] != maskSuper[x1][y1])
											{
												blastCount++;
											}
											mergeMask[x1][y1] = true;
										}
									}
								}
							}
							mergeMask();
							// Popup value is group plus blasted cells: a red group of four with
							// five outside neighbors gives 3 + 5 + 1 = 9.
							list.add(new float[] { count + blastCount + 1,
									board[x][y].getX(), board[x][y].getY() });

						}
					}
				}
			}

			boolean removed = false;
			boolean red = false;
			int count = 0;

			for (int x = 0; x < 8; x++)
			{
				for (int y = 0; y < 8; y++)
				{
					if (mask[x][y])
					{
						if (board[x][y].getType() == TextureName.red)
						{
							red = true;
						}

						FadingTile scrap = new FadingTile(
								board[x][y].getType(), board[x][y].getX(),
								board[x][y].getY(), board[x][y].getSize());
						scraps.add(scrap);
						stage.addActor(scrap);

						// The piece stays in the grid as air, so gravity and spawning refill the
						// cell.
						board[x][y].setType(TextureName.air);

						count++;
						removed = true;
					}
				}
			}

			if (removed)
			{
				// Charge is added before the score value is read, so a removal can raise its own
				// tier: charge 13 without comboX3, removing 4 adds 2, charge 15 gives 4 * 20 = 80.
				bar.addCharge(count);
				scoreCounter.addCount(count * bar.getScoreValue());
				
				// Play the gun sound when a red ball was removed
				if (GameSettings.explosion && red)
				{
					AssetLoader.getInstance().playSound(SoundName.gun);
				}

				AssetLoader.getInstance().playSound(SoundName.kill1);

				for (int i = 0; i < list.size(); i++)
				{
					int scoreInfo = (int) list.get(i)[0] * bar.getScoreValue();

					float x = list.get(i)[1];
					float y = list.get(i)[2];
					
					// Create floating number on the board
					FloatingNumber floatingNum = new FloatingNumber(scoreInfo, x, y);
					floatingNumbers.add(floatingNum);
					stage.addActor(floatingNum);
				}
			}
		}

		// remove finished scraps
		for (Iterator<FadingTile> iterator = scraps.iterator(); iterator.hasNext();)
		{
			FadingTile s = iterator.next();

			// Finished scraps and popups leave the stage and their lists on every step, settled or
			// not.
			if (s.isFaded())
			{
				stage.getRoot().removeActor(s);
				iterator.remove();
			}
		}
		
		// remove finished floating numbers
		for (Iterator<FloatingNumber> it = floatingNumbers.iterator(); it.hasNext();)
		{
			FloatingNumber s = it.next();
			if (s.isArrived())
			{
				stage.getRoot().removeActor(s);
				it.remove();
			}
		}
	}

	/**
	 * Must run before step() or swapAt(), because the grid and both lists are null until then. Row
	 * y is placed at topRowY - y * cellSize.
	 */
	public void reset()
	{
		board = new MovablePiece[8][8];

		// Loading board
		for (int x = 0; x < 8; x++)
		{
			for (int y = 0; y < 8; y++)
			{
				// Every cell starts as air, so the board fills only by spawning.
				board[x][y] = new MovablePiece(TextureName.air, x
						* GameSettings.cellSize, GameSettings.topRowY
						- y * GameSettings.cellSize, GameSettings.cellSize, 0);
				stage.addActor(board[x][y]);
			}
		}

		scraps = new ArrayList<>();
		floatingNumbers = new ArrayList<>(); // Initialize floating numbers list
	}

	/**
	 * Recursive flood fill over same-type orthogonal neighbors, marking visited cells in mask.
	 */
	private int countConnected(boolean[][] mask, int startX, int startY)
	{
		int count = 0;
		if (board[startX][startY].getType() != TextureName.air)
		{
			mask[startX][startY] = true;

			if (startX - 1 >= 0 && !mask[startX - 1][startY]
					&& board[startX - 1][startY] != null
					&& (board[startX - 1][startY].getType() == board[startX][startY]
							.getType()))
			{
				count += 1 + countConnected(mask, startX - 1, startY);
			}

			if (startX + 1 < 8 && !mask[startX + 1][startY]
					&& board[startX + 1][startY] != null
					&& (board[startX + 1][startY].getType() == board[startX][startY]
							.getType()))
			{
				count += 1 + countConnected(mask, startX + 1, startY);
			}

			if (startY - 1 >= 0 && !mask[startX][startY - 1]
					&& board[startX][startY - 1] != null
					&& board[startX][startY - 1].getType() == board[startX][startY]
							.getType())
			{
				count += 1 + countConnected(mask, startX, startY - 1);
			}

			if (startY + 1 < 8 && !mask[startX][startY + 1]
					&& board[startX][startY + 1] != null
					&& board[startX][startY + 1].getType() == board[startX][startY]
							.getType())
			{
				count += 1 + countConnected(mask, startX, startY + 1);
			}
		}
		return count;
	}

	private void mergeMask()
	{
		for (int x = 0; x < 8; x++)
		{
			for (int y = 0; y < 8; y++)
			{
				if ((mergeMask[x][y]))
				{
					mask[x][y] = true;
				}
			}
		}
	}
}
