/*
 * Shows the signed-in user's saved recipes in a vertical list, with a bottom navigation bar and a
 * search button. onCreate first turns away signed-out or anonymous users with a login dialog.
 * Otherwise it inflates and checks the layout and builds a PreferenceWriter binding. It also
 * creates a RecipeDetailPresenter backed by a SuggestService, and a RecipeAdapter that reports row
 * actions back to this activity through RecipeActionListener. Each onResume reloads favorites
 * through loadFavorites, which hands the results to an IngredientHolder; removing a favorite goes
 * through the presenter with FavoriteCallback handlers.
 */
package com.calratix.ui.saved;

import app.mutation.PreferenceWriter;

import transport.MultiTaskHandler;
import transport.RecipeDetailPresenter;

import app.results.RecipeActionListener;
import app.results.RecipeAdapter;

import resultholders.IngredientHolder;

import clickhandlers.ClickHandler;

import favoritecallbacks.FavoriteCallback;

import firestorelisteners.QueryResultListener;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.AppHelpers;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.calratix.R;
import com.calratix.data.model.Recipe;
import com.calratix.ui.detail.RecipeDetailActivity;
import com.calratix.ui.widget.KyaBottomNavBar;

import viewutils.ViewFinder;

import androidx.appcompat.app.AppCompatActivity;

import authuser.AuthUser;

import authimpl.FirebaseUserImpl;

import java.util.ArrayList;

import app.account.ServiceFactory;
import app.account.SuggestService;

public class SavedActivity extends AppCompatActivity implements RecipeActionListener {
    /**
     * Stays null when onCreate takes the login path; onResume tests it before touching any view.
     */
    public PreferenceWriter binding;
    public RecipeAdapter adapter;
    public RecipeDetailPresenter presenter;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        AuthUser currentUser = FirebaseAuth.getInstance().f;
        // The user is checked before anything is inflated, so a turned-away user never gets a
        // content view, binding, presenter or adapter.
        if (currentUser == null || currentUser.isAnonymous()) {
            AppHelpers.showLoginRequired(this, R.string.login_required_favorites, new FavoriteCallback(this, 0), new FavoriteCallback(this, 1));
            return;
        }

        View inflate = getLayoutInflater().inflate(R.layout.activity_saved, null, false);
        // missingId is set before most lookups. For emptyIcon, emptySubtext, emptyText and
        // titleText it is set instead in the else branch of the failing check, so the thrown
        // message still names the first absent view.
        int missingId = R.id.bottomNav;
        KyaBottomNavBar kyaBottomNavBar = (KyaBottomNavBar) ViewFinder.findChildViewById(inflate, R.id.bottomNav);
        if (kyaBottomNavBar != null) {
            missingId = R.id.emptyView;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewFinder.findChildViewById(inflate, R.id.emptyView);
            if (constraintLayout != null) {
                if (((ImageView) ViewFinder.findChildViewById(inflate, R.id.emptyIcon)) != null) {
                    missingId = R.id.searchBtn;
                    ImageView imageView = (ImageView) ViewFinder.findChildViewById(inflate, R.id.searchBtn);
                    if (imageView != null) {
                        missingId = R.id.shimmerView;
                        ProgressBar progressBar = (ProgressBar) ViewFinder.findChildViewById(inflate, R.id.shimmerView);
                        if (progressBar != null) {
                            missingId = R.id.savedRecipesRecycler;
                            RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(inflate, R.id.savedRecipesRecycler);
                            if (recyclerView != null) {
                                if (((TextView) ViewFinder.findChildViewById(inflate, R.id.emptySubtext)) != null) {
                                    if (((TextView) ViewFinder.findChildViewById(inflate, R.id.emptyText)) != null) {
                                        if (((TextView) ViewFinder.findChildViewById(inflate, R.id.titleText)) != null) {
                                            ConstraintLayout constraintLayout2 = (ConstraintLayout) inflate;
                                            // emptyIcon, emptySubtext, emptyText and titleText
                                            // must exist, but they are not passed to the binding.
                                            this.binding = new PreferenceWriter(constraintLayout2, kyaBottomNavBar, constraintLayout, imageView, progressBar, recyclerView, 10);
                                            setContentView(constraintLayout2);
                                            // The SuggestService is created for the base URL held
                                            // in the cf_worker_url string resource and handed to
                                            // the presenter; loadFavorites later uses the
                                            // presenter's auth and Firestore handles.
                                            this.presenter = new RecipeDetailPresenter(this, (SuggestService) ServiceFactory.forBaseUrl(getString(R.string.cf_worker_url)).create(SuggestService.class));
                                            // The adapter gets this activity as its listener, so
                                            // row actions land in the RecipeActionListener methods
                                            // below; bookmark and cook actions do nothing on this
                                            // screen.
                                            this.adapter = new RecipeAdapter(this);
                                            ((RecyclerView) this.binding.recyclerView).setLayoutManager(new LinearLayoutManager(this, 1, false));
                                            ((RecyclerView) this.binding.recyclerView).setAdapter(this.adapter);
                                            ((KyaBottomNavBar) this.binding.bottomNav).setSelectedItemId(R.id.navSaved);
                                            ((KyaBottomNavBar) this.binding.bottomNav).setOnItemSelectedListener(new MultiTaskHandler(this, 5));
                                            ((ImageView) this.binding.searchButton).setOnClickListener(new ClickHandler(this, 3));
                                            return;
                                        }
                                        missingId = R.id.titleText;
                                    } else {
                                        missingId = R.id.emptyText;
                                    }
                                } else {
                                    missingId = R.id.emptySubtext;
                                }
                            }
                        }
                    }
                } else {
                    missingId = R.id.emptyIcon;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onRecipeClick(Recipe recipe) {
        Intent intent = new Intent(this, RecipeDetailActivity.class);
        // The Recipe object itself travels as the 'recipe' extra, so it must be a type that Intent
        // extras accept.
        intent.putExtra("recipe", recipe);
        startActivity(intent);
    }

    @Override
    public final void onBookmark(Recipe recipe) {
    }

    @Override
    public final void onShare(Recipe recipe) {
        ViewFinder.shareRecipe(this, recipe);
    }

    @Override
    public final void onRemoveFavorite(Recipe recipe) {
        // Only favorites that carry a Firestore document id can be removed remotely. A null or
        // empty id shows the favorite_not_synced toast instead, and the presenter is not called.
        String favoriteFirestoreId = recipe.favoriteFirestoreId;
        if (favoriteFirestoreId != null && !favoriteFirestoreId.isEmpty()) {
            this.presenter.removeFavorite(favoriteFirestoreId, new FavoriteCallback(this, 2), new FavoriteCallback(this, 3));
            return;
        }
        Toast.makeText(this, R.string.favorite_not_synced, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onCook(Recipe recipe) {
    }

    @Override
    public final void onResume() {
        super.onResume();
        // binding is null when onCreate took the login path, and loadFavorites dereferences it at
        // once.
        if (this.binding != null) {
            loadFavorites();
        }
    }

    // Reads the signed-in user's favorites from Firestore; without a user the list is empty.
    public final void loadFavorites() {
        ((ProgressBar) this.binding.progressBar).setVisibility(View.VISIBLE);
        ((ConstraintLayout) this.binding.emptyView).setVisibility(View.GONE);
        // The progress bar is shown and the empty view hidden before any result arrives, so the
        // holder's delivery decides what is shown afterwards.
        RecipeDetailPresenter detailPresenter = this.presenter;
        // This single holder wraps the activity and receives the favorites list, whether it is the
        // empty list or a Firestore result.
        IngredientHolder holder = new IngredientHolder((Object) this, 8);
        // The user is read through the presenter's auth handle rather than a fresh FirebaseAuth
        // lookup, matching the Firestore instance the query uses.
        AuthUser currentUser = ((FirebaseAuth) detailPresenter.auth).f;
        // With a user, the query reads users/{uid}/favorites once. Success and failure are both
        // routed to QueryResultListener instances that wrap the same holder. Without a user, the
        // empty list is delivered synchronously, before this method returns.
        if (currentUser == null) {
            holder.deliver(new ArrayList<>());
        } else {
            ((FirebaseFirestore) detailPresenter.firestore).collection("users").document(((FirebaseUserImpl) currentUser).userInfo.uid).collection("favorites").get()
                    .addOnSuccessListener(new QueryResultListener(holder)).addOnFailureListener(new QueryResultListener(holder));
        }
    }
}
